/*
 * Stores and reads Sector rows in the sector table through SQLite statements on one shared
 * RoomDatabase. The constructor builds three reusable adapters, one each for insert, delete and
 * update, and each write method runs its adapter call inside its own transaction. The read methods
 * bind their arguments to a pooled RoomSQLiteQuery and look up the four column positions by name.
 * They then copy each row into a new Sector through its setters, and close the cursor and release
 * the query when done.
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
public final class SectorDAO_Impl implements SectorDAO {
  // Database that every adapter and query in this class runs against, taken from the constructor
  // argument.
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfSector;
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSector;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSector;

  public SectorDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSector = new EntityInsertionAdapter<Sector>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a constraint, such as an existing id, is skipped
        // without an exception. nullif turns an id of 0 into NULL: getId() of 0 binds NULL, while
        // getId() of 7 binds 7.
        return "INSERT OR IGNORE INTO `sector`(`id`,`name`,`code`,`district`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sector value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so a null name or code is bound with bindNull instead; slots
        // follow the column list: id, name, code, district.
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
        stmt.bindLong(4, value.getDistrict());
      }
    };
    this.__deletionAdapterOfSector = new EntityDeletionOrUpdateAdapter<Sector>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so a Sector only needs its id set to be deleted.
        return "DELETE FROM `sector` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sector value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSector = new EntityDeletionOrUpdateAdapter<Sector>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 and 5 both get the same id, so the row keeps its id and only name, code and
        // district change. If no row has that id nothing changes. OR ABORT makes a constraint
        // breach fail the statement with an exception.
        return "UPDATE OR ABORT `sector` SET `id` = ?,`name` = ?,`code` = ?,`district` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sector value) {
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
        stmt.bindLong(4, value.getDistrict());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final Sector sector) {
    // setTransactionSuccessful is reached only if the adapter call returns normally;
    // endTransaction in finally then commits, or otherwise rolls back, so a failed write leaves
    // nothing behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSector.insert(sector);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Sector sector) {
    __db.beginTransaction();
    try {
      // handle returns the count of rows removed, but it is dropped here, so deleting an id with
      // no row is silent.
      __deletionAdapterOfSector.handle(sector);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Sector sector) {
    __db.beginTransaction();
    try {
      // As with delete, a Sector whose id has no row updates nothing and reports nothing.
      __updateAdapterOfSector.handle(sector);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Sector getSectorById(Integer id) {
    final String _sql = "SELECT * FROM sector where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result lacks a column, so a renamed column breaks this
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final Sector _result;
      // Only the first row is read, and with no matching row the result is null. getInt reads a
      // NULL column as 0.
      if(_cursor.moveToFirst()) {
        _result = new Sector();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setDistrict(_cursor.getInt(_cursorIndexOfDistrict));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when mapping throws; a released
      // query goes back to a shared pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sector> getSectors() {
    final String _sql = "Select * from sector";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      // Capacity is the row count, and an empty table yields an empty list, never null.
      final List<Sector> _result = new ArrayList<Sector>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sector _item;
        _item = new Sector();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setDistrict(_cursor.getInt(_cursorIndexOfDistrict));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sector> getSectorbyDistrict(int district) {
    // IN with one bound value works the same as district = ?; for example, district 3 returns
    // every sector whose district column is 3.
    final String _sql = "SELECT * FROM sector where district IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, district);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final List<Sector> _result = new ArrayList<Sector>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sector _item;
        _item = new Sector();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setDistrict(_cursor.getInt(_cursorIndexOfDistrict));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
