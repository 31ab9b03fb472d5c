/*
 * Declares Room access to the cell table: an insert that skips existing ids, delete and update by
 * entity, and reads of all cells, one cell by id, or the cells of one sector.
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
public interface CellDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Cell cell);

    @Delete
    void delete(Cell cell);

    @Update
    void update(Cell cell);

    @Query("Select * from cell")
    List<Cell> getCells();

    @Query("SELECT * FROM cell where id = :id")
    Cell getCellById(Integer id);

    /**
     * With a single int inside IN, this matches the cells whose sector equals that value.
     */
    @Query("SELECT * FROM cell where sector IN (:sector)")
    List<Cell> getCellbySector(int sector);

}
