/*
 * Room entity for the question table, holding a question's text, the module it belongs to, its
 * position within that module, and an id.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "question")
public class Question {
    private String question;
    /** The id of the module this question belongs to. */
    private int topic;
    private int sequence;
    @PrimaryKey
    private int id;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
