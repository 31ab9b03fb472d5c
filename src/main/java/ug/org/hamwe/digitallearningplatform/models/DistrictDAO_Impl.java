/*
 * Implements DistrictDAO over a RoomDatabase, with an insert adapter and an update adapter built
 * in the constructor and two queries that map cursor rows into District objects. There is no
 * delete path. Each write runs in its own transaction, which commits only if the adapter returns
 * without throwing. Each read acquires a pooled query, then closes the cursor and releases the
 * query in finally.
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
public final class DistrictDAO_Impl implements DistrictDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  private final EntityDeletionOrUpdateAdapter<District> __updateAdapterOfDistrict;

  public DistrictDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE skips a row whose id is already present. nullif(?, 0) turns id 0 into NULL
    // so SQLite assigns a fresh key, so a new District() with id 0 receives the next rowid.
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `district`(`id`,`name`,`code`,`province`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        stmt.bindLong(1, value.getId());
        // A null name or code binds SQL NULL, and positions 1 to 4 follow the column list.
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
        stmt.bindLong(4, value.getProvince());
      }
    };
    // id is bound both in SET (1) and in WHERE (5), so the key stays the same. UPDATE OR ABORT
    // undoes this statement on a constraint conflict, and a District with no matching row changes
    // nothing.
    this.__updateAdapterOfDistrict = new EntityDeletionOrUpdateAdapter<District>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `district` SET `id` = ?,`name` = ?,`code` = ?,`province` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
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
        stmt.bindLong(4, value.getProvince());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final District district) {
    // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final District district) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDistrict.handle(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<District> getDistrictByProvince(final int province) {
    // IN (?) with one bound value acts as equality on province, so province 4 returns every
    // district whose province column is 4, or an empty list if there are none.
    final String _sql = "SELECT * FROM district where province IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, province);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      // The list is presized to the row count, and no match gives an empty list, not null.
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        _item = new District();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setProvince(_cursor.getInt(_cursorIndexOfProvince));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public District getDistrictById(final int id) {
    final String _sql = "SELECT * FROM district where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive int, so unlike the Integer lookups in the other DAOs it can never bind
    // NULL.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final District _result;
      // Only the first row is mapped; no match returns null, so callers must check before using
      // the result.
      if(_cursor.moveToFirst()) {
        _result = new District();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setProvince(_cursor.getInt(_cursorIndexOfProvince));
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
