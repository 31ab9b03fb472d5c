/*
 * Room entity for the sector table: a sector has a name, a code and the int id of its district,
 * which getSectorbyDistrict in SectorDAO filters on.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sector")
public class Sector {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String name;
    private String code;
    private int district;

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

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
    }
}
