/*
 * Declares Room reads and writes on the system_language table, looked up whole, by code, or by id.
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
public interface SystemLanguageDAO {
    @Query("Select * from system_language")
    List<SystemLanguage> getSystemLanguage();

    /**
     * A row that conflicts, such as one with a repeated id, is skipped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(SystemLanguage systemLanguage);

    @Update
    void update(SystemLanguage systemLanguage);

    @Delete
    void delete(SystemLanguage systemLanguage);

    @Query("Select * from system_language where code = :code")
    SystemLanguage getLanguageByCode(String code);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM system_language where id = (:id)")
    SystemLanguage getSystemLanguageById(int id);
}
