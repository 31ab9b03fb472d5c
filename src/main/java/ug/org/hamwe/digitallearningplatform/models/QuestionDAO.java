package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface QuestionDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Question question);

    @Update
    void update(Question question);

    /**
     * The questions of a module (topic holds the module id), in sequence order.
     */
    @Query("SELECT * FROM question where topic = :topic order by sequence")
    List<Question> getTopicByTopic(int topic);

    @Query("SELECT * FROM question where id = :id")
    Question getQuestionById(int id);
}
