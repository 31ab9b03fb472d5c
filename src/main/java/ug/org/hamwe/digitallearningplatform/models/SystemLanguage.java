package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A language the app interface can be shown in.
 */
@Entity(tableName = "system_language")
public class SystemLanguage {
    private String language;
    private String code;
    /**
     * A fixed key; two languages given the same id clash on insert.
     */
    @PrimaryKey
    private int id;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
