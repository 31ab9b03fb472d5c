/*
 * Carries out the FarmerGroupDAO calls against SQLite through the RoomDatabase it is given. The
 * constructor builds one insert adapter and one update adapter. Each holds a fixed statement and a
 * bind step that copies a FarmerGroup's fields into the statement's numbered slots. Writes run
 * inside a transaction. Reads acquire a pooled query, walk the cursor into new FarmerGroup objects
 * and free the cursor and query in a finally block.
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
public final class FarmerGroupDAO_Impl implements FarmerGroupDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FarmerGroup> __insertionAdapterOfFarmerGroup;

  private final EntityDeletionOrUpdateAdapter<FarmerGroup> __updateAdapterOfFarmerGroup;

  public FarmerGroupDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmerGroup = new EntityInsertionAdapter<FarmerGroup>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the next row id. A group with id 7 is
        // written as 7, and if row 7 already exists, OR IGNORE drops the insert silently.
        return "INSERT OR IGNORE INTO `farmer_group`(`id`,`code`,`name`,`cooperative`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerGroup value) {
        // Slot numbers follow the column list above: 1 id, 2 code, 3 name, 4 cooperative.
        stmt.bindLong(1, value.getId());
        // Null text fields are bound as SQL NULL explicitly instead of through bindString.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getCooperative());
      }
    };
    this.__updateAdapterOfFarmerGroup = new EntityDeletionOrUpdateAdapter<FarmerGroup>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. If no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `farmer_group` SET `id` = ?,`code` = ?,`name` = ?,`cooperative` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerGroup value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getCooperative());
        // Slot 5 is the WHERE id, the same value as slot 1, so the key itself never moves.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final FarmerGroup farmerGroup) {
    // endTransaction commits only when setTransactionSuccessful was reached. An exception from the
    // adapter skips that call, and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFarmerGroup.insert(farmerGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FarmerGroup farmerGroup) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFarmerGroup.handle(farmerGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FarmerGroup> getFarmerGroupByCooperative(final int cooperative) {
    final String _sql = "SELECT * FROM farmer_group where cooperative IN (?)";
    // The pooled query must be released once read, which the finally block does even when reading
    // throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cooperative);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final List<FarmerGroup> _result = new ArrayList<FarmerGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerGroup _item;
        _item = new FarmerGroup();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCooperative(_cursor.getInt(_cursorIndexOfCooperative));
        _result.add(_item);
      }
      // No matching cooperative gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FarmerGroup getFarmerGroupbyId(final int id) {
    final String _sql = "SELECT * FROM farmer_group where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final FarmerGroup _result;
      // Only the first row is read. id is the key, so there is at most one, and no match returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new FarmerGroup();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCooperative(_cursor.getInt(_cursorIndexOfCooperative));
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
