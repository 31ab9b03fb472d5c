/*
 * Declares inserts, updates and two lookups on farmer_group, which FarmerGroupDAO_Impl carries
 * out.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FarmerGroupDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(FarmerGroup farmerGroup);

    @Update
    void update(FarmerGroup farmerGroup);

    /**
     * IN with one bound int behaves as equality, returning every group of that cooperative or an
     * empty list.
     */
    @Query("SELECT * FROM farmer_group where cooperative IN (:cooperative)")
    List<FarmerGroup> getFarmerGroupByCooperative(int cooperative);

    @Query("SELECT * FROM farmer_group where id = :id")
    FarmerGroup getFarmerGroupbyId(int id);
}
