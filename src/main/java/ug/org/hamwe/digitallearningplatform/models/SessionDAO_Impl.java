/*
 * Stores and reads Session rows in the SQLite table session through one Room database handle. The
 * constructor builds three entity adapters (insert, delete by id, full update) and three reusable
 * fixed statements. Each write method runs one of these inside a transaction that is marked
 * successful only after the statement returns. Each read method binds its arguments into a pooled
 * RoomSQLiteQuery, runs it on the same database, copies every cursor row into a new Session
 * through its setters, and then closes the cursor and releases the query in a finally block. The
 * only state shared across calls is the database handle and the statements created once in the
 * constructor.
 */
package ug.org.hamwe.digitallearningplatform.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SessionDAO directly against one RoomDatabase. The insert and update bind methods
 * address parameters by position, so their numbering must match the column order written in the
 * matching SQL string. The read methods find columns by name instead. Adding or renaming a column
 * of session therefore means changing the SQL strings, both bind methods and each
 * cursor-to-Session block below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDAO_Impl implements SessionDAO {
  // Database handle passed to the constructor. Every adapter and shared statement is built on it,
  // the write methods open and close their transactions on it, and the read methods run their
  // queries through it.
  private final RoomDatabase __db;

  // Supplies the INSERT OR IGNORE text and binds a Session into it. Only insert uses it, and it
  // asks for the row id of the new row rather than a change count.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  // Deletes by matching the id of the given Session. No other field of the Session is read.
  private final EntityDeletionOrUpdateAdapter<Session> __deletionAdapterOfSession;

  // Rewrites every column of the row whose id matches the given Session, the id column included.
  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  // Reusable statement that changes only the activity column of one row chosen by id.
  // updateSessionActivity acquires it before its transaction and releases it after.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionActivity;

  // Reusable statement that sets status, end_date and end_time of one row together, chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionStatusComplete;

  // Reusable statement that empties the whole session table.
  private final SharedSQLiteStatement __preparedStmtOfNukeSession;

  // Nothing is executed in the constructor. Each anonymous class only supplies SQL text and, for
  // the three adapters, a bind step that the write methods later feed with a Session.
  public SessionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter positions used by bind below: session_id is 1,
        // module 6, quiz_score 9, is_sync 16 and id 18. OR IGNORE makes a row that hits a
        // uniqueness conflict get skipped without an error, so the caller learns of it only
        // through the returned row id.
        return "INSERT OR IGNORE INTO `session`(`session_id`,`group_code`,`trainer`,`farmer`,`status`,`module`,`language`,`activity`,`quiz_score`,`start_date`,`start_time`,`end_date`,`end_time`,`gps`,`update_date`,`is_sync`,`is_trainer`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // A String column whose getter returns null is bound as SQL NULL, because bindString
        // rejects a null value. The same null-or-string choice repeats for every String column
        // that follows, positions 2 to 5, 8 and 10 to 15.
        if (value.getSession_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSession_id());
        }
        if (value.getGroup_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_code());
        }
        if (value.getTrainer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrainer());
        }
        if (value.getFarmer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFarmer());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // module and language are bound with bindLong and no null branch, so a row written by this
        // adapter never holds NULL in either column.
        stmt.bindLong(6, value.getModule());
        stmt.bindLong(7, value.getLanguage());
        if (value.getActivity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivity());
        }
        // quiz_score is widened to double for binding. The readers below use getFloat, so the
        // value comes back at float precision.
        stmt.bindDouble(9, value.getQuiz_score());
        if (value.getStart_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStart_date());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStart_time());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnd_date());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnd_time());
        }
        if (value.getGps() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGps());
        }
        if (value.getUpdate_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdate_date());
        }
        final int _tmp;
        // SQLite has no boolean type, so is_sync and is_trainer are stored as 1 for true and 0 for
        // false. The readers convert back with != 0, and getSessionToSyncs depends on unsynced
        // rows holding exactly 0.
        _tmp = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIs_trainer() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // Position 18 feeds nullif(?, 0) in the SQL text. An id of 0 is written as NULL instead of
        // 0, and any other id, for example 7, is written as given. If the table already holds that
        // id under a uniqueness rule, OR IGNORE turns the whole insert into a no-op.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__deletionAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is removed. If no row has that id, nothing is deleted and
        // no error is raised.
        return "DELETE FROM `session` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // The Session's id is the only value bound, so a Session that carries the right id is
        // enough to delete its row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // SET lists the columns in the same order as the insert, so positions 1 to 18 bind exactly
        // as in the insert adapter, and position 19 fills the WHERE id. OR ABORT makes a
        // constraint failure undo this one statement and throw. update below then lets that
        // exception leave after endTransaction rolls the transaction back.
        return "UPDATE OR ABORT `session` SET `session_id` = ?,`group_code` = ?,`trainer` = ?,`farmer` = ?,`status` = ?,`module` = ?,`language` = ?,`activity` = ?,`quiz_score` = ?,`start_date` = ?,`start_time` = ?,`end_date` = ?,`end_time` = ?,`gps` = ?,`update_date` = ?,`is_sync` = ?,`is_trainer` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        if (value.getSession_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSession_id());
        }
        if (value.getGroup_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_code());
        }
        if (value.getTrainer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrainer());
        }
        if (value.getFarmer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFarmer());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        stmt.bindLong(6, value.getModule());
        stmt.bindLong(7, value.getLanguage());
        if (value.getActivity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivity());
        }
        stmt.bindDouble(9, value.getQuiz_score());
        if (value.getStart_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStart_date());
        }
        if (value.getStart_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStart_time());
        }
        if (value.getEnd_date() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnd_date());
        }
        if (value.getEnd_time() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnd_time());
        }
        if (value.getGps() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGps());
        }
        if (value.getUpdate_date() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdate_date());
        }
        final int _tmp;
        _tmp = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIs_trainer() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // Position 18 writes the id back unchanged and position 19 selects the row, and both come
        // from the same getter. Unlike the insert, 0 is not turned into NULL here, so a Session
        // with id 0 can only match a row whose id is 0.
        stmt.bindLong(18, value.getId());
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateSessionActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An id that matches no row changes nothing and yields 0.
        final String _query = "UPDATE session SET activity = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionStatusComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The four parameters are, in order, status, end_date, end_time and the id used in WHERE,
        // and updateSessionStatusComplete binds them at the same indexes 1 to 4. Other columns,
        // such as activity and is_sync, keep their values.
        final String _query = "UPDATE session SET status = ?, end_date = ?, end_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its sync state or owner.
        final String _query = "DELETE FROM session";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Session session) {
    // The single insert gets its own transaction. If the adapter throws, setTransactionSuccessful
    // is never reached and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for this insert. With INSERT OR IGNORE, a skipped row
      // reports -1, so a caller that needs the row stored must check for -1 and not assume a
      // positive id.
      long _result = __insertionAdapterOfSession.insertAndReturnId(session);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both paths, so an exception from the adapter still ends the
      // transaction instead of leaving it open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Session session) {
    __db.beginTransaction();
    try {
      // handle binds the Session's id and runs the DELETE. Its affected-row count is dropped here,
      // so callers cannot tell whether any row matched.
      __deletionAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Session session) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, so _total is 1 when one row carries this
      // id and 0 when none does. The value is returned only after the transaction is marked
      // successful.
      _total += __updateAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSessionActivity(final int session, final String activity) {
    // The shared statement is acquired before the transaction begins and released last in the
    // finally block, after endTransaction, so it goes back for reuse whether or not the update
    // succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionActivity.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null activity is bound as SQL NULL and clears the column. Index 1 is activity and index
      // 2 is the row id, matching the order of the two placeholders in the SQL text.
      if (activity == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, activity);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, session);
      // executeUpdateDelete gives the number of rows changed, and that count becomes the method's
      // result once the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSessionActivity.release(_stmt);
    }
  }

  @Override
  public int updateSessionStatusComplete(final int session, final String status,
      final String end_date, final String end_time) {
    // Uses the same acquire, transaction and release order as updateSessionActivity, here with the
    // four-parameter statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionStatusComplete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Each of status, end_date and end_time may be null and then stores SQL NULL. For example,
      // passing null for end_time clears that column while status and end_date are still set.
      if (status == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, status);
      }
      _argIndex = 2;
      if (end_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, end_date);
      }
      _argIndex = 3;
      if (end_time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, end_time);
      }
      _argIndex = 4;
      // The int session argument is the row's id. It is bound last, at index 4, to fill the WHERE
      // clause.
      _stmt.bindLong(_argIndex, session);
      // The result is the changed-row count, for example 1 for one matching id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSessionStatusComplete.release(_stmt);
    }
  }

  @Override
  public void nukeSession() {
    // Runs the shared DELETE inside a transaction. The count from executeUpdateDelete is
    // discarded, so callers get no figure for how many rows were removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSession.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSession.release(_stmt);
    }
  }

  @Override
  public List<Session> getSessions() {
    // Reads every row, newest id first. The text has no placeholders, so the query is acquired
    // with an argument count of 0.
    final String _sql = "Select * from session order by id desc";
    // acquire hands out a query object that must be released after use. The finally block below
    // releases it after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened before the try, and everything that reads from it sits inside the try,
    // so the cursor is closed even if mapping fails.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these names, so a missing column fails
      // here instead of a wrong column being read.
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // getCount sizes the list to the number of result rows. An empty table gives an empty list,
      // never null.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        // getString returns null for a NULL column, so any String field the insert bound as NULL
        // comes back null on the Session.
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        // module and language are read with getInt. On Android's SQLite cursor, a NULL value reads
        // as 0.
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        // quiz_score is read as a float, narrowing the double bound on insert.
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false.
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        // id is read as an int and set last, after every other field of the Session.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both steps run even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionToSyncs() {
    // Uses the same mapping as getSessions but keeps only rows whose is_sync equals 0, that is,
    // rows written with isIs_sync false. A row whose is_sync is NULL does not equal 0 and is left
    // out.
    final String _sql = "Select * from session where is_sync = 0 order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByFarmer(final String farmer) {
    // Filters on a single farmer value, newest id first.
    final String _sql = "Select * from session where farmer = ? order by id desc";
    // The 1 passed to acquire is the number of ? placeholders in the text, and it must match the
    // bind calls below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null farmer binds SQL NULL. farmer = NULL is never true, so null returns an empty list
    // rather than the rows whose farmer is NULL.
    if (farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByFarmerList(final List<String> farmer) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time because its length depends on the argument. For example,
    // three farmers yield 'farmer IN (?,?,?)'.
    _stringBuilder.append("Select * from session where farmer IN (");
    // farmer.size() is called without a null check, so a null list throws NullPointerException
    // before any SQL runs. An empty list produces 'IN ()', which SQLite treats as matching no row,
    // so the result is an empty list.
    final int _inputSize = farmer.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size. The loop binds the items to indexes 1 to n in list
    // order, and a null item binds NULL, which matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : farmer) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item_1;
        _item_1 = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item_1.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item_1.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item_1.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item_1.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item_1.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item_1.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item_1.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item_1.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item_1.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item_1.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item_1.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item_1.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item_1.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByFarmerGroupList(final List<String> farmer) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from session where farmer IN (");
    final int _inputSize = farmer.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // GROUP BY group_code folds the selected rows into one row per distinct non-null group_code.
    // SELECT * also names columns that are neither grouped nor aggregated, and SQLite takes those
    // values, id included, from one row of each group. The final ordering sorts by those chosen
    // ids, newest first.
    _stringBuilder.append(") and group_code is not null group by group_code order by id desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (String _item : farmer) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item_1;
        _item_1 = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item_1.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item_1.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item_1.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item_1.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item_1.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item_1.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item_1.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item_1.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item_1.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item_1.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item_1.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item_1.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item_1.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByLangFarmer(final String farmer, final int language) {
    // Results come in ascending id order here, unlike the farmer-only query. status !=
    // 'INPROGRESS' also drops rows whose status is NULL, because a comparison with NULL is never
    // true.
    final String _sql = "Select * from session where farmer = ? and language = ? and status != 'INPROGRESS' order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer);
    }
    _argIndex = 2;
    // language is a primitive int, bound directly at index 2 with no null branch.
    _statement.bindLong(_argIndex, language);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByFarmerStatus(final List<String> farmer, final String status,
      final String trainer) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is assembled as 'farmer IN (n placeholders) and status = ? and farmer != ? order by
    // id'. For n farmers, status sits at index n + 1 and the last value at n + 2.
    _stringBuilder.append("Select * from session where farmer IN (");
    final int _inputSize = farmer.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and farmer != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by id");
    final String _sql = _stringBuilder.toString();
    // _argCount is n + 2. With two farmers it is 4: the farmers fill indexes 1 and 2, status 3,
    // and the last value 4.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : farmer) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is set explicitly to n + 1 rather than taken from the loop counter. For example,
    // with two farmers the status goes to index 3.
    _argIndex = 1 + _inputSize;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The trainer argument is compared against the farmer column at index n + 2, so rows whose
    // farmer equals it are excluded. A null trainer makes farmer != NULL unknown for every row,
    // and the query then returns nothing.
    _argIndex = 1 + _inputSize + 1;
    if (trainer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainer);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item_1;
        _item_1 = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item_1.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item_1.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item_1.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item_1.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item_1.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item_1.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item_1.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item_1.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item_1.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item_1.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item_1.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item_1.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item_1.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSessionByFarmerStatusDistinct(final List<String> farmer, final String status,
      final String trainer) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts how many different module values the matching rows contain instead of returning the
    // rows. Duplicates of one module count once, and NULL modules are not counted. For example,
    // rows with modules 1, 1 and 3 give 2.
    _stringBuilder.append("Select count(distinct(module)) as cnt from session where farmer IN (");
    final int _inputSize = farmer.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and farmer != ");
    _stringBuilder.append("?");
    // The ORDER BY does not change the single aggregate row this query produces.
    _stringBuilder.append(" order by id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : farmer) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The parameter layout matches getSessionByFarmerStatus: farmers at 1 to n, status at n + 1,
    // and the trainer value at n + 2, compared against farmer.
    _argIndex = 1 + _inputSize;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 1 + _inputSize + 1;
    if (trainer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainer);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row even when nothing matches, and that row
      // holds 0. The else branch is only a fallback for an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSessionBySingleFarmerStatusDistinct(final String farmer, final String status) {
    // Single-farmer form of the distinct-module count. A null farmer or status matches nothing, so
    // the result is 0.
    final String _sql = "Select count(distinct(module)) as cnt from session where farmer = ? and status = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByStatus(final String status, final String trainer) {
    // The second parameter is named trainer but filters the farmer column. The query returns rows
    // with this status whose farmer differs from that value, oldest id first. A null for either
    // argument returns an empty list, because comparisons with NULL are never true.
    final String _sql = "Select * from session where status = ? and farmer != ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (trainer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainer);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByStatusDistinct(final String status, final String trainer) {
    // GROUP BY farmer, module keeps one row per farmer-and-module pair among the matches, so a
    // farmer with three rows for module 2 contributes one Session. The non-grouped columns of that
    // Session, such as id, activity and quiz_score, come from whichever row of the group SQLite
    // picks.
    final String _sql = "Select * from session where status = ? and farmer != ? group by farmer, module order by id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (trainer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trainer);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByLangFarmerModule(final String farmer, final int language,
      final int module) {
    // All three filters must match. Every matching row is returned in ascending id order, so
    // repeated entries for the same module appear oldest first.
    final String _sql = "Select * from session where farmer = ? and language = ? and module = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer);
    }
    _argIndex = 2;
    // language and module are primitive ints bound with bindLong, so neither filter can be NULL
    // here.
    _statement.bindLong(_argIndex, language);
    _argIndex = 3;
    _statement.bindLong(_argIndex, module);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Session getSessionByTopicFarmer(final String farmer, final Integer topic) {
    // ORDER BY id DESC with LIMIT 1 picks the newest matching row. The topic argument is compared
    // against the module column.
    final String _sql = "Select * from session where farmer = ? and  module = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer);
    }
    _argIndex = 2;
    // topic is a boxed Integer, so null can arrive. It binds NULL, which matches no module, and
    // the method then returns null.
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, topic);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Session _result;
      // moveToFirst is false when no row matched. The method then returns null rather than an
      // empty Session, so callers must check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _result.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _result.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _result.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _result.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _result.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _result.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _result.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _result.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _result.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public List<Session> getSessionByModuleArray(final List<String> modules) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from session where module IN (");
    final int _inputSize = modules.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The method returns a List, but LIMIT 1 caps it at one element: the newest row whose module
    // is in the list, or an empty list when none matches.
    _stringBuilder.append(") order by id desc limit 1");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    // The module values arrive as Strings and are bound with bindString, one per placeholder, in
    // list order.
    for (String _item : modules) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item_1;
        _item_1 = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item_1.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item_1.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item_1.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item_1.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item_1.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item_1.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item_1.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item_1.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item_1.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item_1.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item_1.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item_1.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item_1.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionByModuleFarmerArray(final List<String> farmer, final Integer topic) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from session where farmer IN (");
    final int _inputSize = farmer.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The placeholders are laid out as n farmers followed by one module value. With three farmers,
    // topic lands at index 4.
    _stringBuilder.append(") and  module = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by id desc limit 1");
    final String _sql = _stringBuilder.toString();
    // The argument count is n + 1, one more than the farmer list.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : farmer) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = _inputSize + 1;
    // A null topic binds NULL and the list comes back empty. Otherwise LIMIT 1 caps the list at
    // one Session, the newest match among all listed farmers.
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, topic);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item_1;
        _item_1 = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item_1.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item_1.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item_1.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item_1.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item_1.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item_1.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item_1.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item_1.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item_1.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item_1.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item_1.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item_1.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item_1.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item_1.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item_1.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item_1.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSessionByModuleArrayFarmerArray(final List<String> farmer,
      final List<Integer> topics) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts distinct modules across rows whose farmer is in the first list and whose module is in
    // the second. For example, one farmer whose rows hold modules 1, 2 and 2, with topics 2 and 5,
    // gives 1.
    _stringBuilder.append("Select count(distinct(module)) as cnt from session where farmer IN (");
    final int _inputSize = farmer.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and  module IN (");
    final int _inputSize_1 = topics.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") order by id desc");
    final String _sql = _stringBuilder.toString();
    // Two lists mean two placeholder groups. With n farmers and m topics the query takes n + m
    // parameters, and the topics start at index n + 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize + _inputSize_1);
    int _argIndex = 1;
    for (String _item : farmer) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index restarts at n + 1 for the topics. A null topic binds NULL and matches no module.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : topics) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The aggregate yields one row, so its first column is the count. An empty cursor falls back
      // to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Session getSessionByTopicFarmerLang(final String farmer, final Integer topic,
      final int language) {
    // Like getSessionByTopicFarmer with a language filter added: it returns the newest row for
    // this farmer, module and language, or null when none exists.
    final String _sql = "Select * from session where farmer = ? and  module = ? and language = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (farmer == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmer);
    }
    _argIndex = 2;
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, topic);
    }
    _argIndex = 3;
    // language is primitive and always bound as a number, so only farmer and topic can turn the
    // lookup into a guaranteed miss by being null.
    _statement.bindLong(_argIndex, language);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Session _result;
      if(_cursor.moveToFirst()) {
        _result = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _result.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _result.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _result.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _result.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _result.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _result.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _result.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _result.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _result.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public Session getSessionById(final Integer id) {
    // Looks up a row by its id, with no ORDER BY or LIMIT. Only the first row the cursor yields is
    // mapped.
    final String _sql = "SELECT * FROM session where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which never matches, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Session _result;
      if(_cursor.moveToFirst()) {
        _result = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _result.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _result.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _result.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _result.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _result.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _result.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _result.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _result.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _result.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public Session getSessionBySessionId(final String session_id) {
    // Matches on session_id rather than id. Only the first row the cursor returns is mapped, and
    // any further rows with the same session_id are ignored.
    final String _sql = "SELECT * FROM session where session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null session_id binds NULL and always gives a null result, even for rows stored with a
    // NULL session_id.
    if (session_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, session_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Session _result;
      if(_cursor.moveToFirst()) {
        _result = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _result.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _result.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _result.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _result.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _result.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _result.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _result.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _result.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _result.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _result.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _result.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public List<Session> getSessionByGroup(final String group_code) {
    // Returns every row with this group_code and has no ORDER BY, so the list comes in whatever
    // order SQLite produces. A null group_code returns an empty list.
    final String _sql = "SELECT * FROM session where group_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group_code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSessionId = _cursor.getColumnIndexOrThrow("session_id");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("group_code");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfFarmer = _cursor.getColumnIndexOrThrow("farmer");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfModule = _cursor.getColumnIndexOrThrow("module");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfQuizScore = _cursor.getColumnIndexOrThrow("quiz_score");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfGps = _cursor.getColumnIndexOrThrow("gps");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfIsTrainer = _cursor.getColumnIndexOrThrow("is_trainer");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // As in the other list readers, no matching rows gives an empty list, never null.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Session _item;
        _item = new Session();
        final String _tmpSession_id;
        _tmpSession_id = _cursor.getString(_cursorIndexOfSessionId);
        _item.setSession_id(_tmpSession_id);
        final String _tmpGroup_code;
        _tmpGroup_code = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroup_code(_tmpGroup_code);
        final String _tmpTrainer;
        _tmpTrainer = _cursor.getString(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final String _tmpFarmer;
        _tmpFarmer = _cursor.getString(_cursorIndexOfFarmer);
        _item.setFarmer(_tmpFarmer);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpModule;
        _tmpModule = _cursor.getInt(_cursorIndexOfModule);
        _item.setModule(_tmpModule);
        final int _tmpLanguage;
        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final float _tmpQuiz_score;
        _tmpQuiz_score = _cursor.getFloat(_cursorIndexOfQuizScore);
        _item.setQuiz_score(_tmpQuiz_score);
        final String _tmpStart_date;
        _tmpStart_date = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStart_date(_tmpStart_date);
        final String _tmpStart_time;
        _tmpStart_time = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final String _tmpEnd_date;
        _tmpEnd_date = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEnd_date(_tmpEnd_date);
        final String _tmpEnd_time;
        _tmpEnd_time = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpGps;
        _tmpGps = _cursor.getString(_cursorIndexOfGps);
        _item.setGps(_tmpGps);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final boolean _tmpIs_trainer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTrainer);
        _tmpIs_trainer = _tmp_1 != 0;
        _item.setIs_trainer(_tmpIs_trainer);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
