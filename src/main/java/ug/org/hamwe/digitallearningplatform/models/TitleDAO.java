/*
 * Declares Room reads and writes on the title table, with per-module lookups sorted by sequence.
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
public interface TitleDAO {
    @Query("Select * from title")
    List<Title> getTitles();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Title title);

    @Update
    void update(Title title);

    @Delete
    void delete(Title title);

    /**
     * IN with a single value works as module = value, and titles come back in ascending sequence
     * order.
     */
    @Query("SELECT * FROM title where module IN (:module) order by sequence")
    List<Title> getTitleByModule(int module);

    /**
     * Returns null when no title has that module and sequence; if several match, the first row is
     * returned.
     */
    @Query("SELECT * FROM title where module = (:module) and  sequence = (:sequence) order by sequence")
    Title getTitleByModuleSequence(int module, int sequence);

    @Query("SELECT * FROM title where id = (:id)")
    Title getTitleById(int id);

    /**
     * Deletes by id without needing a loaded Title, and an id with no row deletes nothing.
     */
    @Query("DELETE FROM title where id = (:id)")
    void deleteTitleById(int id);
}
