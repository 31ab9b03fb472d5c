/*
 * Room entity for the module table that ties a named, described module to a course by that
 * course's int id. It also carries a sequence number and an auto-assigned row id.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "module")
public class Module {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    /**
     * course and sequence are plain ints that default to 0; nothing here checks them or orders
     * modules by sequence.
     */
    private int course;
    private int sequence;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
