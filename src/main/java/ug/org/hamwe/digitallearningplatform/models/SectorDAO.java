/*
 * Declares Room access to the sector table: an insert that skips conflicting rows, delete and
 * update by primary key, a lookup by id, a full listing, and the sectors of one district.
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
public interface SectorDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Sector sector);

    @Delete
    void delete(Sector sector);

    @Update
    void update(Sector sector);

    @Query("SELECT * FROM sector where id = :id")
    Sector getSectorById(Integer id);

    @Query("Select * from sector")
    List<Sector> getSectors();

    /**
     * IN with a single district value selects sectors whose district equals it; the query gives no
     * ORDER BY.
     */
    @Query("SELECT * FROM sector where district IN (:district)")
    List<Sector> getSectorbyDistrict(int district);
}
