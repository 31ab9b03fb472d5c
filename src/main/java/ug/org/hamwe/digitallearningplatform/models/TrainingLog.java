/*
 * Room entity for the training_log table, holding session and topic numbers, a transaction
 * reference, a creation date and a sync flag, with getters and setters through which Room reads
 * and fills each column.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "training_log")
public class TrainingLog {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert, so a new log gets an id
     * assigned by SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;
    private String transaction_reference;
    private int session;
    private int topic;
    private String create_date;

    public boolean isIs_sync() {
        return is_sync;
    }

    public void setIs_sync(boolean is_sync) {
        this.is_sync = is_sync;
    }

    /**
     * Stored as an integer column where false is 0, the value the DAO's pending-sync query
     * selects.
     */
    private boolean is_sync;
    public String getTransaction_reference() {
        return transaction_reference;
    }

    public void setTransaction_reference(String transaction_reference) {
        this.transaction_reference = transaction_reference;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        this.session = session;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    @NonNull
    public int getId() {
        return id;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }
}
