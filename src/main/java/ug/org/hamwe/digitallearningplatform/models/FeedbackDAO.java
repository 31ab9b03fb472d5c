package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Feedback rows wait here until the sync manager uploads them and deletes the ones the server took.
 */
@Dao
public interface FeedbackDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Feedback feedback);

    @Delete
    void delete(Feedback feedback);

    @Query("Select * from feedback")
    List<Feedback> getFeedbacks();
}
