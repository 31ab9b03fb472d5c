/*
 * Declares the training_log operations that Room implements: inserts that skip conflicting rows,
 * update, delete, a clear-all, and lookups by id, session, topic or sync flag.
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
public interface TrainingLogDAO {
    /**
     * A row that conflicts with an existing one, such as a duplicate id, is dropped without an
     * error; the list insert below does the same row by row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert (TrainingLog traininglog);

    @Update
    void update (TrainingLog traininglog);

    @Delete
    public void delete(TrainingLog traininglog);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertAllOrders(List<TrainingLog> trainingLog);

    /**
     * is_sync = 0 selects the rows whose flag is false.
     */
    @Query("Select * from training_log where is_sync = 0")
    List<TrainingLog> getTrainingLogsToSync();

    @Query("Select * from training_log")
    List<TrainingLog> getTrainingLogs();

    @Query("SELECT * FROM training_log where id = :id")
    TrainingLog getTrainingLogId(Integer id);

    /**
     * The highest id wins, so this returns the most recently stored row for that session, or null
     * if there is none.
     */
    @Query("SELECT * FROM training_log where session = :session order by id desc limit 1")
    TrainingLog getLatestTrainingLogSession(Integer session);

    @Query("SELECT * FROM training_log where topic = :id and session = :session order by id desc limit 1")
    TrainingLog getTrainingLogSessionTopic(Integer id, Integer session);

    @Query("SELECT * FROM training_log where session = :session order by id")
    List<TrainingLog> getTrainingLogSession(Integer session);

    /**
     * LIMIT 1 caps the list at one element, the highest-id row for the topic across all given
     * sessions; an empty list means no match.
     */
    @Query("SELECT * FROM training_log where topic = :id and session IN (:session) order by id desc limit 1")
    List<TrainingLog> getTrainingLogSessionTopicArray(Integer id, List<Integer> session);

    @Query("DELETE FROM training_log")
    void nukeTrainingLog();


}
