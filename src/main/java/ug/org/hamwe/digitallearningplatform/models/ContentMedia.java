/*
 * Room entity for the content_media table: each row ties one media file to a content row by its
 * int id, with a media type and a local file path, read and written through plain accessors.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "content_media")
public class ContentMedia {
    private String media_file;
    private String media_type;
    private String local_file;
    private int content;
    @PrimaryKey
    private int id;

    public String getMedia_file() {
        return media_file;
    }

    public void setMedia_file(String media_file) {
        this.media_file = media_file;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getLocal_file() {
        return local_file;
    }

    public void setLocal_file(String local_file) {
        this.local_file = local_file;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
