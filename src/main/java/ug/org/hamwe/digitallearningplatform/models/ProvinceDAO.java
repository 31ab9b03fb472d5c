/*
 * Declares Room access to the province table: an insert that skips conflicting rows, an update by
 * id, a full listing, and a lookup by id that returns null when the id is absent.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProvinceDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Province province);

    @Update
    void update(Province province);

    @Query("Select * from province")
    List<Province> getProvinces();

    @Query("SELECT * FROM province where id = :id")
    Province getProvinceById(int id);
}
