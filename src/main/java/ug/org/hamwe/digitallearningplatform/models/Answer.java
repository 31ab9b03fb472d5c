/*
 * Room entity for the answer table: each row is one answer text tied to a question by its int id,
 * with a correctness flag, an explanation and a sync flag, all read and written through plain
 * getters and setters.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "answer")
public class Answer {
    private String answer;
    private int question;
    private boolean correct;
    private String explanation;
    private boolean is_sync;
    @PrimaryKey
    private int id;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public boolean getCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public boolean isIs_sync() {
        return is_sync;
    }

    public void setIs_sync(boolean is_sync) {
        this.is_sync = is_sync;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
