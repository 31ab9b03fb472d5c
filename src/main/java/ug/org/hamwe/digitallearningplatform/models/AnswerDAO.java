/*
 * Declares Room access to the answer table: single-row insert, delete and update by entity, plus
 * reads and deletes keyed by answer id or by question id.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AnswerDAO {

    /**
     * If a row with the same id already exists, it is left as it is and no error is raised.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Answer answer);

    @Delete
    void delete(Answer answer);

    @Update
    void update(Answer answer);

    @Query("Select * from answer")
    List<Answer> getAnswers();

    @Query("Select * from answer WHERE question = :id")
    List<Answer> getAnswersByQuestion(Integer id);

    @Query("Delete from answer WHERE id = :id")
    void deleteById(Integer id);

    @Query("SELECT * FROM answer where id LIKE  :id")
    Answer getAnswerById(Integer id);

    @Query("DELETE FROM answer where question LIKE  :question")
    void deleteAnswerByQuestoionId(Integer question);

}
