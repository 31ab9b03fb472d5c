/*
 * Implements ModuleDAO on a RoomDatabase by binding Module fields into prepared SQL and mapping
 * cursor rows back into Module objects. The constructor builds the insert and update adapters
 * once, and each write method then runs its adapter inside a transaction. Each read method takes a
 * pooled RoomSQLiteQuery, binds its one argument, reads the cursor, and closes the cursor and
 * releases the statement in a finally block. Columns are looked up by name, so the mapping does
 * not depend on the order the table returns them in.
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
public final class ModuleDAO_Impl implements ModuleDAO {
  /**
   * The database every statement runs against, shared by both adapters and all four methods.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Module> __insertionAdapterOfModule;

  private final EntityDeletionOrUpdateAdapter<Module> __updateAdapterOfModule;

  public ModuleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModule = new EntityInsertionAdapter<Module>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Module with no id set gets its key
        // from SQLite when id is an integer primary key. OR IGNORE skips an insert whose explicit
        // id already exists, e.g. id 7 when row 7 is present, without raising an error.
        return "INSERT OR IGNORE INTO `module`(`id`,`course`,`sequence`,`name`,`description`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module value) {
        // Bind positions 1 to 5 must follow the column list in createQuery; changing the order on
        // one side only would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCourse());
        stmt.bindLong(3, value.getSequence());
        // Name and description may be null, so each is bound with bindNull rather than bindString.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfModule = new EntityDeletionOrUpdateAdapter<Module>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict roll back this statement and raise an error, where
        // the insert would skip it silently.
        return "UPDATE OR ABORT `module` SET `id` = ?,`course` = ?,`sequence` = ?,`name` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Module value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCourse());
        stmt.bindLong(3, value.getSequence());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Parameter 6 repeats the id for the WHERE clause, so the row is found and rewritten by
        // this id; if no row has this id, nothing is updated.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final Module module) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached; an exception
    // from the adapter skips that call, and the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModule.insert(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Module module) {
    __db.beginTransaction();
    try {
      // handle binds the Module through the update adapter and runs the UPDATE.
      __updateAdapterOfModule.handle(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Module> getModuleByCourse(final int course) {
    // IN with a single bound value works like course = ?, and ORDER BY sequence returns modules in
    // their set order, e.g. stored sequences 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM module where course IN (?) order by sequence";
    // The 1 is the number of bind arguments; the statement comes from Room's pool and goes back
    // through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, course);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is absent from the result, so a schema missing
      // any of these five columns fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCourse = _cursor.getColumnIndexOrThrow("course");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      // getCount sizes the list up front; a course with no modules gives an empty list, not null.
      final List<Module> _result = new ArrayList<Module>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Module _item;
        _item = new Module();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCourse(_cursor.getInt(_cursorIndexOfCourse));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Module getModuleById(final int id) {
    final String _sql = "SELECT * FROM module where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCourse = _cursor.getColumnIndexOrThrow("course");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final Module _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Module();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCourse(_cursor.getInt(_cursorIndexOfCourse));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
      } else {
        // When no row has this id the method returns null, so callers must check the result before
        // using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
