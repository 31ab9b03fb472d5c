/*
 * Reads and writes rows of the content_media table through a RoomDatabase, turning each row into a
 * ContentMedia object and back. Each row has three string columns (media_file, media_type,
 * local_file) and two int columns (content, id). The constructor builds three entity adapters and
 * two shared statements, each holding its SQL. The write methods run these inside a
 * beginTransaction / setTransactionSuccessful / endTransaction bracket, so an exception rolls the
 * change back. The read methods bind their argument to a pooled RoomSQLiteQuery, copy each Cursor
 * row into a new ContentMedia through its setters, and close the cursor and release the query in a
 * finally block.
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

/**
 * The adapter fields below are raw types holding typed anonymous subclasses, so calls such as
 * insert(contentMedia) raise unchecked warnings that this silences.
 */
@SuppressWarnings("unchecked")
public final class ContentMediaDAO_Impl implements ContentMediaDAO {
  /**
   * Database handle passed to every adapter and statement. All transactions and queries in this
   * class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so an insert that hits a uniqueness conflict, such as an existing id,
   * is skipped silently rather than throwing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContentMedia;

  /**
   * Matches only on id. The other fields of the passed ContentMedia play no part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContentMedia;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContentMedia;

  /**
   * One reusable statement that changes only local_file. It is acquired and released around each
   * updateContentMediaURL call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentMediaURL;

  /**
   * Reusable delete statement keyed on the content column, acquired and released inside
   * deleteContentMediaByContentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentMediaByContentId;

  public ContentMediaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentMedia = new EntityInsertionAdapter<ContentMedia>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes in bind below: 1 to 3 are the strings, 4 is
        // content and 5 is id. The id is bound as given, so an id of 0 is stored as 0.
        return "INSERT OR IGNORE INTO `content_media`(`media_file`,`media_type`,`local_file`,`content`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentMedia value) {
        // A missing string is bound as SQL NULL. content and id are ints, so they need no null
        // check and are widened to long for bindLong.
        if (value.getMedia_file() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMedia_file());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedia_type());
        }
        if (value.getLocal_file() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocal_file());
        }
        stmt.bindLong(4, value.getContent());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfContentMedia = new EntityDeletionOrUpdateAdapter<ContentMedia>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `content_media` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentMedia value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContentMedia = new EntityDeletionOrUpdateAdapter<ContentMedia>(__db) {
      @Override
      public String createQuery() {
        // Index 5 sets id and index 6 selects the row, and both come from getId(), so the key
        // never changes through this path. OR ABORT makes a constraint failure throw, which rolls
        // back the transaction opened in update().
        return "UPDATE OR ABORT `content_media` SET `media_file` = ?,`media_type` = ?,`local_file` = ?,`content` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentMedia value) {
        if (value.getMedia_file() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMedia_file());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMedia_type());
        }
        if (value.getLocal_file() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocal_file());
        }
        stmt.bindLong(4, value.getContent());
        stmt.bindLong(5, value.getId());
        // This second binding of the same id fills the WHERE clause.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateContentMediaURL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only local_file changes. media_file, media_type and content keep their stored values.
        final String _query = "UPDATE content_media SET local_file = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContentMediaByContentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares the content value with the bound number as text, with no wildcard. For
        // example, 7 matches a content of 7 but not 17.
        final String _query = "DELETE FROM content_media where content LIKE  ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ContentMedia contentMedia) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back. The same bracket wraps delete and update.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentMedia.insert(contentMedia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ContentMedia contentMedia) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object. The count of affected rows it produces is not
      // returned to the caller.
      __deletionAdapterOfContentMedia.handle(contentMedia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ContentMedia contentMedia) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row updates nothing and raises no error.
      __updateAdapterOfContentMedia.handle(contentMedia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateContentMediaURL(long id, String localURI) {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it is returned for reuse even when executing fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentMediaURL.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null localURI clears local_file to SQL NULL instead of skipping the update.
      if (localURI == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localURI);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // Gives the number of rows whose local_file was set, which is 0 when no row has that id. The
      // value is captured before the transaction is marked successful and is returned after the
      // commit in finally.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateContentMediaURL.release(_stmt);
    }
  }

  @Override
  public void deleteContentMediaByContentId(Integer content_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentMediaByContentId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds NULL. A LIKE against NULL is never true, so nothing is deleted.
      if (content_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, content_id);
      }
      // The count of deleted rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentMediaByContentId.release(_stmt);
    }
  }

  @Override
  public List<ContentMedia> getContentMediaList() {
    final String _sql = "Select * from content_media";
    // The query has no placeholders, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once per query, not once per row. getColumnIndexOrThrow
      // throws if the result lacks a named column.
      final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfLocalFile = _cursor.getColumnIndexOrThrow("local_file");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<ContentMedia> _result = new ArrayList<ContentMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentMedia _item;
        _item = new ContentMedia();
        final String _tmpMedia_file;
        _tmpMedia_file = _cursor.getString(_cursorIndexOfMediaFile);
        _item.setMedia_file(_tmpMedia_file);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpLocal_file;
        _tmpLocal_file = _cursor.getString(_cursorIndexOfLocalFile);
        _item.setLocal_file(_tmpLocal_file);
        final int _tmpContent;
        _tmpContent = _cursor.getInt(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. After release, the pooled
      // RoomSQLiteQuery may be reused and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentMedia getContentMediaById(Integer id) {
    // The id is matched with LIKE, in the same text form as content, and a single object is
    // returned.
    final String _sql = "SELECT * FROM content_media where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfLocalFile = _cursor.getColumnIndexOrThrow("local_file");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ContentMedia _result;
      // Only the first matching row is read. When nothing matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new ContentMedia();
        final String _tmpMedia_file;
        _tmpMedia_file = _cursor.getString(_cursorIndexOfMediaFile);
        _result.setMedia_file(_tmpMedia_file);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _result.setMedia_type(_tmpMedia_type);
        final String _tmpLocal_file;
        _tmpLocal_file = _cursor.getString(_cursorIndexOfLocalFile);
        _result.setLocal_file(_tmpLocal_file);
        final int _tmpContent;
        _tmpContent = _cursor.getInt(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentMedia getContentMediaByContentID(Integer content) {
    // Runs the same query as getContentMediaByContentIDList but keeps only the first row. Any
    // further rows with the same content are ignored.
    final String _sql = "SELECT * FROM content_media where content LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, content);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfLocalFile = _cursor.getColumnIndexOrThrow("local_file");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final ContentMedia _result;
      // If no row has this content, the method returns null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new ContentMedia();
        final String _tmpMedia_file;
        _tmpMedia_file = _cursor.getString(_cursorIndexOfMediaFile);
        _result.setMedia_file(_tmpMedia_file);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _result.setMedia_type(_tmpMedia_type);
        final String _tmpLocal_file;
        _tmpLocal_file = _cursor.getString(_cursorIndexOfLocalFile);
        _result.setLocal_file(_tmpLocal_file);
        final int _tmpContent;
        _tmpContent = _cursor.getInt(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContentMedia> getContentMediaByContentIDList(Integer content) {
    // Returns every row whose content matches the argument, not just the first one.
    final String _sql = "SELECT * FROM content_media where content LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, content);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMediaFile = _cursor.getColumnIndexOrThrow("media_file");
      final int _cursorIndexOfMediaType = _cursor.getColumnIndexOrThrow("media_type");
      final int _cursorIndexOfLocalFile = _cursor.getColumnIndexOrThrow("local_file");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // If no row has this content, the list comes back empty.
      final List<ContentMedia> _result = new ArrayList<ContentMedia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentMedia _item;
        _item = new ContentMedia();
        final String _tmpMedia_file;
        _tmpMedia_file = _cursor.getString(_cursorIndexOfMediaFile);
        _item.setMedia_file(_tmpMedia_file);
        final String _tmpMedia_type;
        _tmpMedia_type = _cursor.getString(_cursorIndexOfMediaType);
        _item.setMedia_type(_tmpMedia_type);
        final String _tmpLocal_file;
        _tmpLocal_file = _cursor.getString(_cursorIndexOfLocalFile);
        _item.setLocal_file(_tmpLocal_file);
        final int _tmpContent;
        _tmpContent = _cursor.getInt(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
