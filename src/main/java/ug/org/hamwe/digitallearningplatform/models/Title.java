/*
 * Room entity for the title table: each row holds a title's text, a sequence number and the module
 * it falls under, keyed by a generated id.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "title")
public class Title {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String title;
    private int sequence;
    /**
     * A module's id as a plain int; no foreign key is declared, so Room does not check that the
     * module exists.
     */
    private int module;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }
}
