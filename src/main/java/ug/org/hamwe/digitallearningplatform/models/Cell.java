/*
 * Room entity for the cell table: a named, coded row linked to a sector by its int id, which
 * CellDAO_Impl reads and writes column by column through these accessors.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "cell")
public class Cell {
    /**
     * Insert binds id through nullif(?, 0), so leaving id at 0 lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String name;
    private String code;
    private int sector;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSector() {
        return sector;
    }

    public void setSector(int sector) {
        this.sector = sector;
    }
}
