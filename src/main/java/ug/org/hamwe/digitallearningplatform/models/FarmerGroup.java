/*
 * Room entity for the farmer_group table. Each group belongs to one cooperative by its int id, and
 * FarmerGroupDAO finds groups by that id or by row id.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "farmer_group")
public class FarmerGroup {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    /**
     * code and name are free text and may be null; nothing here checks them.
     */
    private String code;
    private String name;
    private int cooperative;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCooperative() {
        return cooperative;
    }

    public void setCooperative(int cooperative) {
        this.cooperative = cooperative;
    }
}
