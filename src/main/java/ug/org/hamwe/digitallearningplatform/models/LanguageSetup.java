/*
 * Room entity for language_setup, pairing a text code with a label under an int key.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A label code with its default text.
 */
@Entity(tableName = "language_setup")
public class LanguageSetup {
    private String code;
    private String label;
    /**
     * The key is not auto-assigned: the caller sets id, and an unset one is stored as 0.
     */
    @PrimaryKey
    private int id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
