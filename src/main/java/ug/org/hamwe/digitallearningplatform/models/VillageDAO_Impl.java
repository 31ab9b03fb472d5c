/*
 * Implements VillageDAO against a RoomDatabase with the SQL written out in full. Two statement
 * adapters bind a Village's fields for insert and update, and each runs in its own transaction.
 * Two queries map village rows back into Village objects, then release the pooled query and the
 * cursor. Unlike the translation table, the village id is assigned by SQLite when the caller
 * leaves it at 0.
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
public final class VillageDAO_Impl implements VillageDAO {
  private final RoomDatabase __db;

  /**
   * A conflicting id is ignored, leaving the stored row as it was.
   */
  private final EntityInsertionAdapter<Village> __insertionAdapterOfVillage;

  /**
   * Rewrites every column of the row whose id equals the Village's id.
   */
  private final EntityDeletionOrUpdateAdapter<Village> __updateAdapterOfVillage;

  public VillageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVillage = new EntityInsertionAdapter<Village>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new id; any other id is
        // kept. For example, id 0 inserts under a fresh id, while id 12 inserts as 12 or is
        // skipped if 12 already exists.
        return "INSERT OR IGNORE INTO `village`(`id`,`name`,`code`,`cell`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Village value) {
        // Bound as it is; the SQL above, not this line, maps 0 to NULL.
        stmt.bindLong(1, value.getId());
        // A null name or code is stored as SQL NULL through bindNull.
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
        stmt.bindLong(4, value.getCell());
      }
    };
    this.__updateAdapterOfVillage = new EntityDeletionOrUpdateAdapter<Village>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint failure, so the transaction in update ends without being
        // marked successful.
        return "UPDATE OR ABORT `village` SET `id` = ?,`name` = ?,`code` = ?,`cell` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Village value) {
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
        stmt.bindLong(4, value.getCell());
        // The WHERE id uses the same value as SET id, so the id never changes; an id of 0 matches
        // no row unless a row is stored under 0.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final Village village) {
    __db.beginTransaction();
    try {
      // A throw skips setTransactionSuccessful, and endTransaction then rolls the insert back.
      __insertionAdapterOfVillage.insert(village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Village village) {
    __db.beginTransaction();
    try {
      __updateAdapterOfVillage.handle(village);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Village> getVillageByCell(final int cell) {
    // IN with one bound value matches exactly like cell = value.
    final String _sql = "SELECT * FROM village where cell IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cell);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      // A cell with no villages gives an empty list rather than null.
      final List<Village> _result = new ArrayList<Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Village _item;
        _item = new Village();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setCell(_cursor.getInt(_cursorIndexOfCell));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to the shared pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public Village getVillageById(final int id) {
    final String _sql = "SELECT * FROM village where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final Village _result;
      // No village with that id gives null.
      if(_cursor.moveToFirst()) {
        _result = new Village();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setCell(_cursor.getInt(_cursorIndexOfCell));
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
