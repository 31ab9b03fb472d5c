/*
 * Declares the queries and writes Room runs against the farmer table, from single-row lookups to a
 * full wipe.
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
public interface FarmerDAO {
    /**
     * A farmer whose id already exists is dropped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Farmer farmer);

    @Delete
    void delete(Farmer farmer);

    @Update
    void update(Farmer farmer);

    /**
     * Removes every farmer row, including ones not yet synced.
     */
    @Query("DELETE FROM farmer")
    void nukeFarmer();

    /**
     * Newest first.
     */
    @Query("Select * from farmer order by id desc")
    List<Farmer> getFarmers();

    @Query("Select * from farmer where is_sync = 0")
    List<Farmer> getFarmersToSync();

    /**
     * LIKE against a whole number compares its text, so 12 matches only id 12, not 112.
     */
    @Query("SELECT * FROM farmer where id LIKE  :id")
    Farmer getFarmerById(Integer id);

    @Query("SELECT * FROM farmer where id IN (:id_series)")
    List<Farmer> getFarmerByIdList(List<Integer> id_series);

    @Query("SELECT * FROM farmer where farmer_id LIKE  :farmerId")
    Farmer getFarmerByFarmerId(String farmerId);
}
