/*
 * Declares the database operations on the content_media table for ContentMedia objects: insert,
 * delete and update of one entity, lookups by id or by content, a single-column update of
 * local_file, and deletion of all media for one content.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ContentMediaDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(final ContentMedia cm);

    @Delete
    void delete(final ContentMedia cm);

    @Update
    void update(final ContentMedia cm);

    @Query("SELECT * FROM content_media where id LIKE  :id")
    ContentMedia getContentMediaById(final Integer id);

    /**
     * Returns the number of rows changed, so 0 means no row had the id tid.
     */
    @Query("UPDATE content_media SET local_file = :lf WHERE id = :tid")
    int updateContentMediaURL(final long tid,final String lf);

    @Query("Select * from content_media")
    List<ContentMedia> getContentMediaList();

    /**
     * Returns a single ContentMedia even though several rows may share a content.
     */
    @Query("SELECT * FROM content_media where content LIKE  :id")
    ContentMedia getContentMediaByContentID(final Integer id);

    @Query("SELECT * FROM content_media where content LIKE  :id")
    List<ContentMedia> getContentMediaByContentIDList(final Integer id);

    @Query("DELETE FROM content_media where content LIKE  :id")
    void deleteContentMediaByContentId(final Integer id);

}
