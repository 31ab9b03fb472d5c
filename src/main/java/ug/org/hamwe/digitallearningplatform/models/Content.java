/*
 * Room entity for the content table, a plain bean whose fields map one-to-one to columns through
 * getters and setters. ContentDAO looks it up by id and by title, and rewrites the image, video
 * and audio columns one at a time.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One page of a title. image, video and audio hold local paths once downloaded; web_* hold the server URLs.
 */
@Entity(tableName = "content")
public class Content {
    private String text;
    private String audio;
    private String web_audio;
    private String video;
    private String web_video;
    private String image;
    private String image_caption;
    private String image_details;
    private String audio_details;
    private String video_details;
    /**
     * Server URL of the image, the counterpart of image, which updateContentImageURL overwrites
     * with a new value.
     */
    private String web_image;
    /**
     * Position of this page within its title. getContentByTitle returns pages in ascending
     * sequence, so two pages with equal sequence come back in no defined order.
     */
    private int sequence;
    /**
     * Int id of the owning title, which getContentByTitle and deleteContentByTitleId match
     * against.
     */
    private int title;
    @PrimaryKey
    private int id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getWeb_audio() {
        return web_audio;
    }

    public void setWeb_audio(String web_audio) {
        this.web_audio = web_audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getWeb_video() {
        return web_video;
    }

    public void setWeb_video(String web_video) {
        this.web_video = web_video;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_caption() {
        return image_caption;
    }

    public void setImage_caption(String image_caption) {
        this.image_caption = image_caption;
    }

    public String getImage_details() {
        return image_details;
    }

    public void setImage_details(String image_details) {
        this.image_details = image_details;
    }

    public String getAudio_details() {
        return audio_details;
    }

    public void setAudio_details(String audio_details) {
        this.audio_details = audio_details;
    }

    public String getVideo_details() {
        return video_details;
    }

    public void setVideo_details(String video_details) {
        this.video_details = video_details;
    }

    public String getWeb_image() {
        return web_image;
    }

    public void setWeb_image(String web_image) {
        this.web_image = web_image;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
