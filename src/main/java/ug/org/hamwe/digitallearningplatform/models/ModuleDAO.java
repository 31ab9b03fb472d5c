/*
 * Declares the Room access contract for the module table: an insert that skips conflicting rows,
 * an update by id, a course's modules ordered by sequence, and a lookup by id.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ModuleDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Module module);

    @Update
    void update(Module module);

    @Query("SELECT * FROM module where course IN (:course) order by sequence")
    List<Module> getModuleByCourse(int course);

    @Query("SELECT * FROM module where id = :id")
    Module getModuleById(int id);
}
