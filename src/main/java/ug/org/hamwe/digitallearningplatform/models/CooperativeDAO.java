/*
 * Declares the Room operations on the cooperative table: an insert that ignores conflicts, delete
 * and update of a given Cooperative, and reads of all rows or of one district.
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
public interface CooperativeDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insert(Cooperative cooperative);

    @Delete
    public void delete(Cooperative cooperative);

    @Update
    public void update(Cooperative cooperative);

    @Query("Select * from cooperative")
    public List<Cooperative> getCooperatives();

    /**
     * The :district placeholder takes a single int, so IN here acts as an equality test on one
     * value.
     */
    @Query("SELECT * FROM cooperative where district IN (:district)")
    public List<Cooperative> getCooperativebyDistrict(int district);
}
