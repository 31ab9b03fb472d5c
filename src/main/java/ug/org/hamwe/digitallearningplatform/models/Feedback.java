package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A trainer comment on a session, kept until it is uploaded.
 */
@Entity(tableName = "feedback")
public class Feedback {
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    /** The session_id code of the session, not its row id. */
    private String session;
    private String feedback;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
