/*
 * Runs LanguageSetupDAO on SQLite through the given RoomDatabase. Unlike the other tables here,
 * language_setup has a plain primary key, so the insert statement binds id exactly as set. Writes
 * use two adapters built in the constructor, and each runs inside a transaction. Reads bind their
 * argument, copy the columns into new LanguageSetup objects, and free the cursor and pooled query
 * in finally.
 */
package ug.org.hamwe.digitallearningplatform.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LanguageSetupDAO_Impl implements LanguageSetupDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageSetup> __insertionAdapterOfLanguageSetup;

  private final EntityDeletionOrUpdateAdapter<LanguageSetup> __updateAdapterOfLanguageSetup;

  public LanguageSetupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageSetup = new EntityInsertionAdapter<LanguageSetup>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here: id is inserted as given, so one that was never set goes in as
        // 0. A second row with an id already present is dropped by OR IGNORE.
        return "INSERT OR IGNORE INTO `language_setup`(`code`,`label`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageSetup value) {
        // Slots follow the column list code, label, id, which differs from the other tables, where
        // id comes first.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__updateAdapterOfLanguageSetup = new EntityDeletionOrUpdateAdapter<LanguageSetup>(__db) {
      @Override
      public String createQuery() {
        // Slot 3 sets id and slot 4 selects the row, both from getId, so the key stays put and an
        // unknown id updates nothing.
        return "UPDATE OR ABORT `language_setup` SET `code` = ?,`label` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageSetup value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final LanguageSetup languageSetup) {
    // The insert commits only if it reaches setTransactionSuccessful; an exception leaves it
    // rolled back by endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageSetup.insert(languageSetup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LanguageSetup languageSetup) {
    __db.beginTransaction();
    try {
      // The update is matched on id, so changing an entry's code needs the id it was stored with.
      __updateAdapterOfLanguageSetup.handle(languageSetup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageSetup> getLanguageSetup() {
    final String _sql = "Select * from language_setup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Capacity comes from the row count; an empty table gives an empty list.
      final List<LanguageSetup> _result = new ArrayList<LanguageSetup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageSetup _item;
        _item = new LanguageSetup();
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageSetup getLanguageSetupByCode(final String code) {
    final String _sql = "SELECT * FROM language_setup where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which = never matches, so the result is null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final LanguageSetup _result;
      // Only the first row is read. If two entries share a code, which one is returned is not
      // fixed, as the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new LanguageSetup();
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally, also when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageSetup getLanguageSetupById(final int id) {
    final String _sql = "SELECT * FROM language_setup where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final LanguageSetup _result;
      // id is the key, so this finds at most one row and returns null when there is none.
      if(_cursor.moveToFirst()) {
        _result = new LanguageSetup();
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
