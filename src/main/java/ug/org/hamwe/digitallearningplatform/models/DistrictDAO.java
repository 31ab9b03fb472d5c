/*
 * Room data-access interface for District that declares insert, update and two lookups, with the
 * SQL given in the annotations.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DistrictDAO {
    /**
     * IGNORE skips a district whose id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(District district);

    @Update
    void update(District district);

    @Query("SELECT * FROM district where province IN (:province)")
    List<District> getDistrictByProvince(int province);

    @Query("SELECT * FROM district where id = :id")
    District getDistrictById(int id);
}
