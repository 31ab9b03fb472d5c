/*
 * Stores and reads SystemLanguage rows in system_language over one shared RoomDatabase. The
 * constructor prepares insert, delete and update adapters, and each write method runs one of them
 * inside its own transaction. Reads bind their arguments to a pooled RoomSQLiteQuery and resolve
 * the language, code and id columns by name. They then fill new SystemLanguage objects through
 * setters, and close the cursor and release the query when done.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemLanguageDAO_Impl implements SystemLanguageDAO {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfSystemLanguage;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSystemLanguage;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSystemLanguage;

  public SystemLanguageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemLanguage = new EntityInsertionAdapter<SystemLanguage>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as 0. OR IGNORE skips
        // a row that breaks a constraint, such as an existing id, without an exception.
        return "INSERT OR IGNORE INTO `system_language`(`language`,`code`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemLanguage value) {
        // bindString rejects null, so a null language or code is bound with bindNull; slots follow
        // the column list: language, code, id.
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__deletionAdapterOfSystemLanguage = new EntityDeletionOrUpdateAdapter<SystemLanguage>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row to delete.
        return "DELETE FROM `system_language` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemLanguage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSystemLanguage = new EntityDeletionOrUpdateAdapter<SystemLanguage>(__db) {
      @Override
      public String createQuery() {
        // Slots 3 and 4 both get the id, so the row keeps its id and only language and code
        // change. OR ABORT fails the statement with an exception on a constraint breach.
        return "UPDATE OR ABORT `system_language` SET `language` = ?,`code` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemLanguage value) {
        if (value.getLanguage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguage());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final SystemLanguage systemLanguage) {
    // setTransactionSuccessful runs only when the adapter returns normally, so endTransaction
    // either commits the whole write or rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemLanguage.insert(systemLanguage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SystemLanguage systemLanguage) {
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is discarded, so an id with no row causes no error.
      __deletionAdapterOfSystemLanguage.handle(systemLanguage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SystemLanguage systemLanguage) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSystemLanguage.handle(systemLanguage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SystemLanguage getLanguageByCode(String code) {
    final String _sql = "Select * from system_language where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and code = NULL matches no row, so null is returned.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so their order in the table does not matter, but a missing one
      // throws.
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final SystemLanguage _result;
      // When several rows share a code only the first is used; with none the result is null.
      if(_cursor.moveToFirst()) {
        _result = new SystemLanguage();
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws; the released query returns to a shared pool and must not be
      // used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SystemLanguage> getSystemLanguage() {
    final String _sql = "Select * from system_language";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // An empty table gives an empty list rather than null.
      final List<SystemLanguage> _result = new ArrayList<SystemLanguage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemLanguage _item;
        _item = new SystemLanguage();
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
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
  public SystemLanguage getSystemLanguageById(int id) {
    // The parentheses around ? change nothing, so this reads as id = ?.
    final String _sql = "SELECT * FROM system_language where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final SystemLanguage _result;
      // No row with that id gives null, and getInt turns a NULL column into 0.
      if(_cursor.moveToFirst()) {
        _result = new SystemLanguage();
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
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
