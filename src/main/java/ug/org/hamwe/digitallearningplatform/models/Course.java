/*
 * Room entity for the course table: a named, coded course tied to a language by int id, with an
 * active flag and an outline, which CourseDAO_Impl maps column by column.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "course")
public class Course {
    /**
     * CourseDAO_Impl binds id through nullif(?, 0), so an id of 0 gets a fresh key from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String name;
    private String code;
    /**
     * Int id of the course's language, which getCourseByLanguage compares against.
     */
    private int language;
    /** Only active courses are listed by getCourseByLanguage. */
    private boolean is_active;
    private String outline;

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

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }
}
