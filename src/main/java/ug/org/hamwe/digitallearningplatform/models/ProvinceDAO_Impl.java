/*
 * Implements ProvinceDAO on a RoomDatabase by binding Province fields into prepared SQL and
 * mapping cursor rows back into Province objects. The constructor creates the insert and update
 * adapters once, and each write method runs its adapter inside a transaction. Each read method
 * takes a pooled RoomSQLiteQuery, binds any argument, maps the cursor, and closes the cursor and
 * releases the statement in finally.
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
public final class ProvinceDAO_Impl implements ProvinceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Province> __insertionAdapterOfProvince;

  private final EntityDeletionOrUpdateAdapter<Province> __updateAdapterOfProvince;

  public ProvinceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvince = new EntityInsertionAdapter<Province>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `province`(`id`,`name`,`code`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Province value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Name and code may each be null, and each is bound as SQL NULL in that case.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
      }
    };
    this.__updateAdapterOfProvince = new EntityDeletionOrUpdateAdapter<Province>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT raises and rolls back this statement on a constraint conflict, unlike the
        // insert's OR IGNORE.
        return "UPDATE OR ABORT `province` SET `id` = ?,`name` = ?,`code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Province value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // Parameter 4 feeds the WHERE clause with the same id as parameter 1, so the stored row
        // with that id is rewritten; an unknown id updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final Province province) {
    // endTransaction in finally commits only when setTransactionSuccessful ran; an exception from
    // the insert rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvince.insert(province);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Province province) {
    __db.beginTransaction();
    try {
      // handle binds the Province and runs the UPDATE inside the same transaction pattern as
      // insert.
      __updateAdapterOfProvince.handle(province);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Province> getProvinces() {
    final String _sql = "Select * from province";
    // The listing takes no arguments; the query has no ORDER BY, so rows come back in whatever
    // order SQLite returns them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once, before the loop, and getColumnIndexOrThrow fails fast if
      // a column is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      // getCount presizes the list; an empty table yields an empty list, never null.
      final List<Province> _result = new ArrayList<Province>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Province _item;
        _item = new Province();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even when mapping a row throws, so the cursor and the pooled statement are
      // not left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Province getProvinceById(final int id) {
    final String _sql = "SELECT * FROM province where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound with bindLong, which widens it without loss.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final Province _result;
      // Only the first row is mapped, because the method returns a single Province.
      if(_cursor.moveToFirst()) {
        _result = new Province();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
      } else {
        // null is returned when no province has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
