/*
 * Village table access: inserts that skip existing ids, updates matched by id, the villages of one
 * cell, and one village by id or null.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface VillageDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Village village);

    @Update
    void update(Village village);

    @Query("SELECT * FROM village where cell IN (:cell)")
    List<Village> getVillageByCell(int cell);

    @Query("SELECT * FROM village where id = :id")
    Village getVillageById(int id);
}
