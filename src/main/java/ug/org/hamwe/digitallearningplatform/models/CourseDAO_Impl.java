/*
 * Implements CourseDAO over a RoomDatabase. The constructor builds insert, delete and update
 * adapters plus one reusable DELETE-by-id statement, and the query methods map cursor rows into
 * Course objects. Every write runs in its own transaction, committed only if
 * setTransactionSuccessful is reached, so a thrown exception rolls it back. Reads acquire a pooled
 * query, bind arguments and walk the cursor, then release both in finally.
 */
package ug.org.hamwe.digitallearningplatform.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CourseDAO_Impl implements CourseDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  private final EntityDeletionOrUpdateAdapter<Course> __deletionAdapterOfCourse;

  private final EntityDeletionOrUpdateAdapter<Course> __updateAdapterOfCourse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseById;

  public CourseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE drops an insert whose id already exists. nullif(?, 0) turns id 0 into NULL
    // so SQLite assigns a fresh key: a new Course() with id 0 gets the next rowid, while id 12 is
    // inserted as 12 unless 12 is taken.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `course`(`id`,`name`,`code`,`language`,`is_active`,`outline`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Positions 1 to 6 follow the column list in the query, and name, code and outline become
        // SQL NULL when null.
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
        stmt.bindLong(4, value.getLanguage());
        // SQLite has no boolean type, so the flag is written as 1 or 0. getCourseByLanguage relies
        // on active courses being stored as exactly 1.
        stmt.bindLong(5, value.isIs_active() ? 1 : 0);
        if (value.getOutline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutline());
        }
      }
    };
    // Deletion uses only the key; the other fields of the passed Course are not consulted.
    this.__deletionAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `course` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT rolls back this statement on a constraint conflict. id fills both the SET at
    // position 1 and the WHERE at position 7, so the key never changes, and a Course with no
    // matching row updates nothing.
    this.__updateAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `course` SET `id` = ?,`name` = ?,`code` = ?,`language` = ?,`is_active` = ?,`outline` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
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
        stmt.bindLong(4, value.getLanguage());
        stmt.bindLong(5, value.isIs_active() ? 1 : 0);
        if (value.getOutline() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOutline());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    // One prepared DELETE statement is kept, handed out by acquire and given back by release,
    // rather than compiled on each call.
    this.__preparedStmtOfDeleteCourseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Course course) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Course course) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourse.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Course course) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCourse.handle(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCourseById(final Integer id) {
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, so it is never returned to the pool while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCourseById.release(_stmt);
    }
  }

  @Override
  public List<Course> getCourses() {
    final String _sql = "Select * from course";
    // The 0 is the count of bind arguments; this query lists every course, active or not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfOutline = _cursor.getColumnIndexOrThrow("outline");
      // The list is presized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setLanguage(_cursor.getInt(_cursorIndexOfLanguage));
        // Any nonzero stored value reads as true, so 1 maps to true and 0 to false.
        _item.setIs_active(_cursor.getInt(_cursorIndexOfIsActive) != 0);
        _item.setOutline(_cursor.getString(_cursorIndexOfOutline));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release sit in finally, so they run even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getCourseByLanguage(final int language) {
    // Only rows with this language and is_active equal to 1 are returned, in ascending id order.
    // IN (?) with one bound value acts as equality, so language 2 returns the active courses of
    // language 2 from the lowest id up.
    final String _sql = "SELECT * FROM course where language IN (?) and is_active = 1 order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, language);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfOutline = _cursor.getColumnIndexOrThrow("outline");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setLanguage(_cursor.getInt(_cursorIndexOfLanguage));
        _item.setIs_active(_cursor.getInt(_cursorIndexOfIsActive) != 0);
        _item.setOutline(_cursor.getString(_cursorIndexOfOutline));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Course getCourseById(final Integer id) {
    final String _sql = "SELECT * FROM course where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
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
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfOutline = _cursor.getColumnIndexOrThrow("outline");
      final Course _result;
      // Only the first row is mapped; an id match gives at most one, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new Course();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setLanguage(_cursor.getInt(_cursorIndexOfLanguage));
        _result.setIs_active(_cursor.getInt(_cursorIndexOfIsActive) != 0);
        _result.setOutline(_cursor.getString(_cursorIndexOfOutline));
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
