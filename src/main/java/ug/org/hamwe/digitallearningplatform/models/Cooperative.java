package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "cooperative")
public class Cooperative {
    /**
     * With autoGenerate, leaving id at 0 on insert makes SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String code;
    private String name;
    /**
     * province is free text here, unlike District, which refers to its province by an int id.
     */
    private String province;
    /** Stored in the column "District" (capital D), as text. */
    @ColumnInfo(name = "District")
    private String district;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
