package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The text of one label (language_setup_id) in one system language (language_id).
 */
@Entity(tableName = "translation")
public class Translation {
    /**
     * No foreign key is declared on this field or on language_id, so Room stores values that match
     * no label or language without complaint.
     */
    private int language_setup_id;
    private int language_id;
    private String translation;
    /**
     * The row's own key, independent of the label and language pair; nothing here stops two rows
     * holding the same pair.
     */
    @PrimaryKey
    private int id;

    public int getLanguage_setup_id() {
        return language_setup_id;
    }

    public void setLanguage_setup_id(int language_setup_id) {
        this.language_setup_id = language_setup_id;
    }

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
