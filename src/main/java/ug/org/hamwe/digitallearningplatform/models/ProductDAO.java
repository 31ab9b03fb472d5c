/*
 * Declares Room access to the product table: an insert that skips conflicts, an update by id, a
 * full listing, and a single-row lookup by LIKE on name, which returns one Product even when
 * several match.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Product product);

    @Update
    void update(Product product);

    @Query("Select * from product")
    List<Product> getProducts();

    /**
     * LIKE ignores case, so "MAIZE" finds "Maize".
     */
    @Query("SELECT * FROM product where name LIKE :name")
    Product getProductByName(String name);
}
