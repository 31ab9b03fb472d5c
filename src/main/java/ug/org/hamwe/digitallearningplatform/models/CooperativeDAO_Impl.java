/*
 * Reads and writes rows of the cooperative table through a RoomDatabase, mapping each row to a
 * Cooperative with an int id and four string columns. The constructor builds the insert, delete
 * and update adapters. The three write methods run them inside a transaction that commits only
 * when no exception escapes. The two read methods bind their arguments, iterate the Cursor into a
 * new list of Cooperative objects, and close the cursor and release the query in finally.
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
public final class CooperativeDAO_Impl implements CooperativeDAO {
  /**
   * Database handle shared by the three adapters and both read queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCooperative;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCooperative;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCooperative;

  public CooperativeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCooperative = new EntityInsertionAdapter<Cooperative>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key for a new
        // cooperative. For example, id 0 gets a fresh key, while id 12 is stored as 12, or skipped
        // by OR IGNORE if 12 already exists.
        return "INSERT OR IGNORE INTO `cooperative`(`id`,`code`,`name`,`province`,`District`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cooperative value) {
        // The id goes into slot 1, the one wrapped in nullif. A missing string is bound as SQL
        // NULL.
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
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrict());
        }
      }
    };
    this.__deletionAdapterOfCooperative = new EntityDeletionOrUpdateAdapter<Cooperative>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cooperative` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cooperative value) {
        // The delete matches on id alone.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCooperative = new EntityDeletionOrUpdateAdapter<Cooperative>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 and 6 both take getId(), so the key is rewritten to its own value and never
        // moves. OR ABORT lets a constraint failure throw and roll back update().
        return "UPDATE OR ABORT `cooperative` SET `id` = ?,`code` = ?,`name` = ?,`province` = ?,`District` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cooperative value) {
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
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrict());
        }
        // This second binding of the id fills the WHERE clause.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(Cooperative cooperative) {
    // Begin, mark successful, then end in finally. An exception from the adapter skips the mark
    // and rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCooperative.insert(cooperative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Cooperative cooperative) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCooperative.handle(cooperative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Cooperative cooperative) {
    __db.beginTransaction();
    try {
      // An id that matches no row changes nothing and raises no error.
      __updateAdapterOfCooperative.handle(cooperative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Cooperative> getCooperatives() {
    final String _sql = "Select * from cooperative";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once before the loop. The district column is looked up as
      // "District", matching the table's spelling.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("District");
      // The list is presized to the row count. An empty table yields an empty list.
      final List<Cooperative> _result = new ArrayList<Cooperative>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cooperative _item;
        _item = new Cooperative();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Cooperative> getCooperativebyDistrict(int district) {
    // SQLite column names are case-insensitive, so district here refers to the District column.
    // With one bound value, IN works like =.
    final String _sql = "SELECT * FROM cooperative where district IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding.
    _statement.bindLong(_argIndex, district);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("District");
      // If no cooperative is in that district, the list comes back empty rather than null.
      final List<Cooperative> _result = new ArrayList<Cooperative>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cooperative _item;
        _item = new Cooperative();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
