/*
 * Implements the Title data-access interface on a Room database, storing, changing, removing and
 * reading rows of the title table, whose columns id, title, sequence and module map to a Title's
 * fields. Writes go through statement objects built once in the constructor. Each write runs in
 * its own transaction, which commits only if the statement finishes without throwing. Reads
 * compile a pooled query per call, bind their arguments and copy each cursor row into a new Title.
 * They then close the cursor and return the query to the pool in a finally block.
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

@SuppressWarnings("unchecked")
public final class TitleDAO_Impl implements TitleDAO {
  /**
   * Database that every statement and query runs against; it also supplies the begin, success and
   * end transaction calls.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement built once here and reused by every insert call.
   */
  private final EntityInsertionAdapter<Title> __insertionAdapterOfTitle;

  private final EntityDeletionOrUpdateAdapter<Title> __deletionAdapterOfTitle;

  private final EntityDeletionOrUpdateAdapter<Title> __updateAdapterOfTitle;

  /**
   * Reusable delete-by-id statement; each use must acquire it and later release it so the next
   * call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTitleById;

  public TitleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTitle = new EntityInsertionAdapter<Title>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as a clash with an existing id,
        // without raising an error; nullif sends a bound id of 0 as NULL, so a Title with id 0 is
        // written with a NULL id while id 7 is written as 7.
        return "INSERT OR IGNORE INTO `title`(`id`,`title`,`sequence`,`module`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Title value) {
        stmt.bindLong(1, value.getId());
        // A null title is bound as SQL NULL instead of being passed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getModule());
      }
    };
    this.__deletionAdapterOfTitle = new EntityDeletionOrUpdateAdapter<Title>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `title` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Title value) {
        // Only the id is bound, so the row is matched by key alone and the other fields of the
        // passed Title are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTitle = new EntityDeletionOrUpdateAdapter<Title>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which skips the success mark in update so
        // endTransaction rolls the change back.
        return "UPDATE OR ABORT `title` SET `id` = ?,`title` = ?,`sequence` = ?,`module` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Title value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getModule());
        // The same id fills both the SET and the WHERE slot, so an update rewrites the row with
        // that id in place and cannot move it to another id; if no row has that id, nothing
        // changes.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTitleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the id to remove; an id with no row deletes zero rows and does
        // not fail.
        final String _query = "DELETE FROM title where id = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Title title) {
    // setTransactionSuccessful is reached only if the insert returns; if it throws, endTransaction
    // in finally rolls back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTitle.insert(title);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Title title) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTitle.handle(title);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Title title) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTitle.handle(title);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTitleById(final int id) {
    // The statement is taken before the transaction and handed back in finally, after
    // endTransaction, so it is returned to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTitleById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTitleById.release(_stmt);
    }
  }

  @Override
  public List<Title> getTitles() {
    final String _sql = "Select * from title";
    // The 0 is the number of bind arguments; the query object comes from a pool and must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name once before the loop; if one is absent, getColumnIndexOrThrow
      // throws rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      // The list is presized from the row count; an empty table yields an empty list, never null.
      final List<Title> _result = new ArrayList<Title>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Title _item;
        _item = new Title();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The returned list holds Title objects filled before this point, so it stays usable after
      // the cursor is closed and the query released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Title getTitleById(final int id) {
    final String _sql = "SELECT * FROM title where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final Title _result;
      // Only the first row is mapped; when no row has the id the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Title();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _result.setModule(_tmpModule);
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
  public Title getTitleByModuleSequence(final int module, final int sequence) {
    // Both module and sequence must match; when several rows do, only the first the cursor yields
    // is mapped, and no match gives null.
    final String _sql = "SELECT * FROM title where module = (?) and  sequence = (?) order by sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sequence);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final Title _result;
      if(_cursor.moveToFirst()) {
        _result = new Title();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _result.setModule(_tmpModule);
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
  public List<Title> getTitleByModule(final int module) {
    // IN with one bound value matches like equality, e.g. module 3 returns every row of module 3
    // with the lowest sequence first; no match gives an empty list.
    final String _sql = "SELECT * FROM title where module IN (?) order by sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final List<Title> _result = new ArrayList<Title>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Title _item;
        _item = new Title();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
