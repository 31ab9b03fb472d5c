package ug.org.hamwe.digitallearningplatform.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One training session of one farmer on one module.
 */
@Entity(tableName = "session")
public class Session {
    /**
     * A text identifier kept apart from the row id; nothing in the entity makes it unique.
     */
    private String session_id;
    private String group_code;
    /** The trainer id as text. */
    private String trainer;
    /** The farmer_id code of the farmer, not the row id. */
    private String farmer;
    private String status;
    /**
     * The module as an int id, while trainer and farmer are held as text.
     */
    private int module;
    private int language;
    private String activity;
    /**
     * Stays 0.0 until a score is set, so an unscored session and a zero score look the same.
     */
    private float quiz_score;
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    /**
     * One string for the position, stored exactly as the caller writes it.
     */
    private String gps;
    /**
     * Kept as text like the other dates, with no format enforced here.
     */
    private String update_date;
    /** False until the server has taken the row; getSessionToSyncs returns the false ones. */
    private boolean is_sync;
    /**
     * Room stores this flag and is_sync as INTEGER 0 or 1.
     */
    private boolean is_trainer;
    @PrimaryKey(autoGenerate = true)
    @NonNull
    private int id;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getTrainer() {
        return trainer;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public String getFarmer() {
        return farmer;
    }

    public void setFarmer(String farmer) {
        this.farmer = farmer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public float getQuiz_score() {
        return quiz_score;
    }

    public void setQuiz_score(float quiz_score) {
        this.quiz_score = quiz_score;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public boolean isIs_sync() {
        return is_sync;
    }

    public void setIs_sync(boolean is_sync) {
        this.is_sync = is_sync;
    }

    public boolean isIs_trainer() {
        return is_trainer;
    }

    public void setIs_trainer(boolean is_trainer) {
        this.is_trainer = is_trainer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
