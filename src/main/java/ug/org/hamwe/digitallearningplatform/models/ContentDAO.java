/*
 * Room data-access interface for Content: the annotations declare the SQL, and Room supplies the
 * implementation that runs it against the content table.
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
public interface ContentDAO {
    /**
     * IGNORE skips an insert whose id already exists and leaves the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Content content);

    @Delete
    void delete(Content content);

    @Update
    void update(Content content);

    /**
     * Returns the number of rows changed.
     */
    @Query("UPDATE content SET image = :image WHERE id = :id")
    int updateContentImageURL(long id, String image);

    @Query("UPDATE content SET video = :video WHERE id = :id")
    int updateContentVideoURL(long id, String video);

    @Query("UPDATE content SET audio = :audio WHERE id = :id")
    int updateContentAudioURL(long id, String audio);

    /**
     * LIKE on an integer column with an integer argument matches equal values, so this deletes
     * every page of the given title.
     */
    @Query("DELETE FROM content where title LIKE  :titleId")
    void deleteContentByTitleId(Integer titleId);

    @Query("Select * from content")
    List<Content> getContentList();

    @Query("SELECT * FROM content where id LIKE :id")
    Content getContentById(Integer id);

    @Query("SELECT * FROM content where title LIKE :title order by sequence asc")
    List<Content> getContentByTitle(Integer title);
}
