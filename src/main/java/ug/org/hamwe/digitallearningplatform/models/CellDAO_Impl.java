/*
 * Implements CellDAO over a RoomDatabase. Three statement adapters, built once in the constructor,
 * carry insert, delete and update, and three query methods map cursor rows back into Cell objects.
 * Each write runs in its own transaction, which is marked successful only after the adapter
 * returns, so an exception rolls it back. Each read acquires a pooled RoomSQLiteQuery, binds its
 * arguments and walks the cursor, then closes the cursor and releases the query in finally.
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
public final class CellDAO_Impl implements CellDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cell> __insertionAdapterOfCell;

  private final EntityDeletionOrUpdateAdapter<Cell> __deletionAdapterOfCell;

  private final EntityDeletionOrUpdateAdapter<Cell> __updateAdapterOfCell;

  public CellDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE silently skips a row whose id already exists instead of replacing it.
    // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next rowid: a new Cell() with id
    // 0 gets a fresh key, while id 7 is kept as 7.
    this.__insertionAdapterOfCell = new EntityInsertionAdapter<Cell>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `cell`(`id`,`name`,`code`,`sector`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cell value) {
        stmt.bindLong(1, value.getId());
        // A null name or code is bound as SQL NULL through bindNull, and positions 1 to 4 match
        // the column order in createQuery.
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
        stmt.bindLong(4, value.getSector());
      }
    };
    // Deletion matches on id alone, so only the key of the passed Cell matters and its other
    // fields are ignored.
    this.__deletionAdapterOfCell = new EntityDeletionOrUpdateAdapter<Cell>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cell` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cell value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT rolls back the statement on a constraint conflict. id is bound both as the
    // new value (1) and in the WHERE clause (5), so the row keeps its key, and a Cell with no
    // matching row changes nothing.
    this.__updateAdapterOfCell = new EntityDeletionOrUpdateAdapter<Cell>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `cell` SET `id` = ?,`name` = ?,`code` = ?,`sector` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cell value) {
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
        stmt.bindLong(4, value.getSector());
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final Cell cell) {
    // The order is beginTransaction, then setTransactionSuccessful, then endTransaction: if insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCell.insert(cell);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Cell cell) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCell.handle(cell);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Cell cell) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCell.handle(cell);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Cell> getCells() {
    final String _sql = "Select * from cell";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      // The list is presized to the row count, and an empty table gives an empty list, not null.
      final List<Cell> _result = new ArrayList<Cell>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cell _item;
        _item = new Cell();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setSector(_cursor.getInt(_cursorIndexOfSector));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cell getCellById(final Integer id) {
    final String _sql = "SELECT * FROM cell where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and id = NULL is never true in SQL, so the query finds no row
    // and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final Cell _result;
      // Only the first row is read; a primary-key match gives at most one, and no match yields
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Cell();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setSector(_cursor.getInt(_cursorIndexOfSector));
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
  public List<Cell> getCellbySector(final int sector) {
    // IN (?) with a single bound value behaves like sector = ?, so sector 3 returns every cell
    // whose sector column is 3.
    final String _sql = "SELECT * FROM cell where sector IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sector);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final List<Cell> _result = new ArrayList<Cell>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cell _item;
        _item = new Cell();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setSector(_cursor.getInt(_cursorIndexOfSector));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
