/*
 * Reads and writes rows of the content table as Content objects through a RoomDatabase,
 * implementing ContentDAO. The constructor builds one reusable statement object per write. Two
 * adapters bind all fourteen columns of a Content, for insert and for update. One adapter binds
 * only the id, for delete, and shared statements handle the single-column URL updates and the
 * delete by title. Every write method wraps its statement in begin, setTransactionSuccessful and
 * end, so a thrown error rolls the write back. The three read methods query without a transaction,
 * copy each cursor row column by column into a new Content, and close the cursor and release the
 * query in finally.
 */
package ug.org.hamwe.digitallearningplatform.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDAO_Impl implements ContentDAO {
  // Every adapter, shared statement, query and transaction in this class runs against this one
  // database.
  private final RoomDatabase __db;

  // Binds a whole Content into the INSERT OR IGNORE statement; insert() drives it inside a
  // transaction.
  private final EntityInsertionAdapter __insertionAdapterOfContent;

  // Binds only the id of a Content, so delete() removes a row by id alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContent;

  // Binds all columns plus the id again for the WHERE clause; update() drives it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContent;

  // Each shared statement is taken with acquire() and handed back with release() in its method's
  // finally block, so one compiled statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentImageURL;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContentVideoURL;

  private final SharedSQLiteStatement __preparedStmtOfUpdateContentAudioURL;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContentByTitleId;

  // Only wires each adapter and shared statement to the given database; no SQL runs until a DAO
  // method is called.
  public ContentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of throwing, so
        // insert() returns normally and leaves the table unchanged in that case.
        return "INSERT OR IGNORE INTO `content`(`text`,`audio`,`web_audio`,`video`,`web_video`,`image`,`image_caption`,`image_details`,`audio_details`,`video_details`,`web_image`,`sequence`,`title`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Every placeholder is bound on each call, null as SQL NULL, because the same compiled
        // statement is reused for the next entity and must not keep an earlier value.
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudio());
        }
        if (value.getWeb_audio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeb_audio());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideo());
        }
        if (value.getWeb_video() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeb_video());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getImage_caption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage_caption());
        }
        if (value.getImage_details() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage_details());
        }
        if (value.getAudio_details() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_details());
        }
        if (value.getVideo_details() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideo_details());
        }
        if (value.getWeb_image() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeb_image());
        }
        // The last three placeholders take primitive ints through bindLong: 12 is sequence, 13 is
        // title, 14 is id, matching the column order in the query.
        stmt.bindLong(12, value.getSequence());
        stmt.bindLong(13, value.getTitle());
        stmt.bindLong(14, value.getId());
      }
    };
    this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // All other fields of the passed Content are ignored; a Content with id 7 deletes the row
        // with id 7 whatever its text or media say.
        return "DELETE FROM `content` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and update() then ends its transaction
        // without marking it successful, so the change is rolled back.
        return "UPDATE OR ABORT `content` SET `text` = ?,`audio` = ?,`web_audio` = ?,`video` = ?,`web_video` = ?,`image` = ?,`image_caption` = ?,`image_details` = ?,`audio_details` = ?,`video_details` = ?,`web_image` = ?,`sequence` = ?,`title` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        if (value.getText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getText());
        }
        if (value.getAudio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudio());
        }
        if (value.getWeb_audio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeb_audio());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideo());
        }
        if (value.getWeb_video() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeb_video());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getImage_caption() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage_caption());
        }
        if (value.getImage_details() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage_details());
        }
        if (value.getAudio_details() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudio_details());
        }
        if (value.getVideo_details() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideo_details());
        }
        if (value.getWeb_image() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeb_image());
        }
        stmt.bindLong(12, value.getSequence());
        stmt.bindLong(13, value.getTitle());
        stmt.bindLong(14, value.getId());
        // The id is bound twice: placeholder 14 writes it back unchanged in SET, and 15 selects
        // the row in WHERE. For id 7 this runs SET …, id = 7 WHERE id = 7, and if no row has id 7
        // nothing changes.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfUpdateContentImageURL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE content SET image = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentVideoURL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE content SET video = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentAudioURL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE content SET audio = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContentByTitleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the title column, so every content row under the given title goes in one
        // statement.
        final String _query = "DELETE FROM content where title LIKE  ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Content content) {
    // setTransactionSuccessful runs only after the insert returns; if the adapter throws,
    // endTransaction in finally rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Content content) {
    __db.beginTransaction();
    try {
      // handle() reports how many rows it touched, but that count is dropped here, so a Content
      // whose id is absent deletes nothing silently.
      __deletionAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Content content) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert(); a missing row is not an error, it simply updates
      // nothing.
      __updateAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContentImageURL(final long id, final String image) {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, both in finally, so it returns to the shared slot even when binding or
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentImageURL.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null image clears the column to SQL NULL rather than skipping the update.
      if (image == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the number of rows changed, so a caller passing id 42 when no
      // row has that id gets 0 back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContentImageURL.release(_stmt);
    }
  }

  @Override
  public int updateContentVideoURL(final long id, final String video) {
    // Same acquire, bind, execute and release pattern as updateContentImageURL, writing the video
    // column instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentVideoURL.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (video == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, video);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContentVideoURL.release(_stmt);
    }
  }

  @Override
  public int updateContentAudioURL(final long id, final String audio) {
    // Same pattern again for the audio column; the return value is the count of changed rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentAudioURL.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (audio == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, audio);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContentAudioURL.release(_stmt);
    }
  }

  @Override
  public void deleteContentByTitleId(final Integer titleId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentByTitleId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null titleId is bound as NULL, and title LIKE NULL evaluates to NULL for every row, so
      // nothing is deleted.
      if (titleId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, titleId);
      }
      // The affected-row count is discarded, so the caller cannot tell whether any row was
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentByTitleId.release(_stmt);
    }
  }

  @Override
  public List<Content> getContentList() {
    final String _sql = "Select * from content";
    // The query takes no arguments, hence zero bind slots; release() in finally returns it to the
    // shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs outside any transaction, unlike the write methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // named column is missing from the result.
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
      final int _cursorIndexOfWebAudio = _cursor.getColumnIndexOrThrow("web_audio");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
      final int _cursorIndexOfWebVideo = _cursor.getColumnIndexOrThrow("web_video");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfImageCaption = _cursor.getColumnIndexOrThrow("image_caption");
      final int _cursorIndexOfImageDetails = _cursor.getColumnIndexOrThrow("image_details");
      final int _cursorIndexOfAudioDetails = _cursor.getColumnIndexOrThrow("audio_details");
      final int _cursorIndexOfVideoDetails = _cursor.getColumnIndexOrThrow("video_details");
      final int _cursorIndexOfWebImage = _cursor.getColumnIndexOrThrow("web_image");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Sized to the row count up front, so the list does not grow while rows are added.
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      // On an empty table the loop body never runs and an empty list is returned, not null.
      while(_cursor.moveToNext()) {
        final Content _item;
        _item = new Content();
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpAudio;
        _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        _item.setAudio(_tmpAudio);
        final String _tmpWeb_audio;
        _tmpWeb_audio = _cursor.getString(_cursorIndexOfWebAudio);
        _item.setWeb_audio(_tmpWeb_audio);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item.setVideo(_tmpVideo);
        final String _tmpWeb_video;
        _tmpWeb_video = _cursor.getString(_cursorIndexOfWebVideo);
        _item.setWeb_video(_tmpWeb_video);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_caption;
        _tmpImage_caption = _cursor.getString(_cursorIndexOfImageCaption);
        _item.setImage_caption(_tmpImage_caption);
        final String _tmpImage_details;
        _tmpImage_details = _cursor.getString(_cursorIndexOfImageDetails);
        _item.setImage_details(_tmpImage_details);
        final String _tmpAudio_details;
        _tmpAudio_details = _cursor.getString(_cursorIndexOfAudioDetails);
        _item.setAudio_details(_tmpAudio_details);
        final String _tmpVideo_details;
        _tmpVideo_details = _cursor.getString(_cursorIndexOfVideoDetails);
        _item.setVideo_details(_tmpVideo_details);
        final String _tmpWeb_image;
        _tmpWeb_image = _cursor.getString(_cursorIndexOfWebImage);
        _item.setWeb_image(_tmpWeb_image);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Content getContentById(final Integer id) {
    // The integer id is bound with bindLong and compared with LIKE, which SQLite evaluates on the
    // text form, so id 12 matches the row whose id reads as 12.
    final String _sql = "SELECT * FROM content where id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
      final int _cursorIndexOfWebAudio = _cursor.getColumnIndexOrThrow("web_audio");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
      final int _cursorIndexOfWebVideo = _cursor.getColumnIndexOrThrow("web_video");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfImageCaption = _cursor.getColumnIndexOrThrow("image_caption");
      final int _cursorIndexOfImageDetails = _cursor.getColumnIndexOrThrow("image_details");
      final int _cursorIndexOfAudioDetails = _cursor.getColumnIndexOrThrow("audio_details");
      final int _cursorIndexOfVideoDetails = _cursor.getColumnIndexOrThrow("video_details");
      final int _cursorIndexOfWebImage = _cursor.getColumnIndexOrThrow("web_image");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Content _result;
      // Only the first matching row is read; when the cursor is empty the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Content();
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final String _tmpAudio;
        _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        _result.setAudio(_tmpAudio);
        final String _tmpWeb_audio;
        _tmpWeb_audio = _cursor.getString(_cursorIndexOfWebAudio);
        _result.setWeb_audio(_tmpWeb_audio);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _result.setVideo(_tmpVideo);
        final String _tmpWeb_video;
        _tmpWeb_video = _cursor.getString(_cursorIndexOfWebVideo);
        _result.setWeb_video(_tmpWeb_video);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpImage_caption;
        _tmpImage_caption = _cursor.getString(_cursorIndexOfImageCaption);
        _result.setImage_caption(_tmpImage_caption);
        final String _tmpImage_details;
        _tmpImage_details = _cursor.getString(_cursorIndexOfImageDetails);
        _result.setImage_details(_tmpImage_details);
        final String _tmpAudio_details;
        _tmpAudio_details = _cursor.getString(_cursorIndexOfAudioDetails);
        _result.setAudio_details(_tmpAudio_details);
        final String _tmpVideo_details;
        _tmpVideo_details = _cursor.getString(_cursorIndexOfVideoDetails);
        _result.setVideo_details(_tmpVideo_details);
        final String _tmpWeb_image;
        _tmpWeb_image = _cursor.getString(_cursorIndexOfWebImage);
        _result.setWeb_image(_tmpWeb_image);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen in finally, so both are freed even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Content> getContentByTitle(final Integer title) {
    // Rows come back sorted by sequence ascending, so a title's items with sequence 3, 1, 2 are
    // returned as 1, 2, 3.
    final String _sql = "SELECT * FROM content where title LIKE ? order by sequence asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      // As in getContentById, a null title binds NULL and yields an empty list.
      _statement.bindLong(_argIndex, title);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
      final int _cursorIndexOfWebAudio = _cursor.getColumnIndexOrThrow("web_audio");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("video");
      final int _cursorIndexOfWebVideo = _cursor.getColumnIndexOrThrow("web_video");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfImageCaption = _cursor.getColumnIndexOrThrow("image_caption");
      final int _cursorIndexOfImageDetails = _cursor.getColumnIndexOrThrow("image_details");
      final int _cursorIndexOfAudioDetails = _cursor.getColumnIndexOrThrow("audio_details");
      final int _cursorIndexOfVideoDetails = _cursor.getColumnIndexOrThrow("video_details");
      final int _cursorIndexOfWebImage = _cursor.getColumnIndexOrThrow("web_image");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      // Each row becomes a fresh Content added in cursor order, which keeps the sequence ordering
      // from the query.
      while(_cursor.moveToNext()) {
        final Content _item;
        _item = new Content();
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpAudio;
        _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
        _item.setAudio(_tmpAudio);
        final String _tmpWeb_audio;
        _tmpWeb_audio = _cursor.getString(_cursorIndexOfWebAudio);
        _item.setWeb_audio(_tmpWeb_audio);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item.setVideo(_tmpVideo);
        final String _tmpWeb_video;
        _tmpWeb_video = _cursor.getString(_cursorIndexOfWebVideo);
        _item.setWeb_video(_tmpWeb_video);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpImage_caption;
        _tmpImage_caption = _cursor.getString(_cursorIndexOfImageCaption);
        _item.setImage_caption(_tmpImage_caption);
        final String _tmpImage_details;
        _tmpImage_details = _cursor.getString(_cursorIndexOfImageDetails);
        _item.setImage_details(_tmpImage_details);
        final String _tmpAudio_details;
        _tmpAudio_details = _cursor.getString(_cursorIndexOfAudioDetails);
        _item.setAudio_details(_tmpAudio_details);
        final String _tmpVideo_details;
        _tmpVideo_details = _cursor.getString(_cursorIndexOfVideoDetails);
        _item.setVideo_details(_tmpVideo_details);
        final String _tmpWeb_image;
        _tmpWeb_image = _cursor.getString(_cursorIndexOfWebImage);
        _item.setWeb_image(_tmpWeb_image);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpTitle;
        _tmpTitle = _cursor.getInt(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
