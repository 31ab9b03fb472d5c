/*
 * Room entity for the district table: a named, coded district tied to a province by int id, read
 * and written through plain accessors.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "district")
public class District {
    /**
     * Leaving id at 0 on insert lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String name;
    private String code;
    /**
     * Int id of the parent province, which is the value getDistrictByProvince filters on.
     */
    private int province;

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

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }
}
