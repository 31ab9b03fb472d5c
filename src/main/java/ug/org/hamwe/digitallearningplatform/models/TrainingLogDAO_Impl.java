/*
 * Implements TrainingLogDAO over a RoomDatabase for the training_log table. Writes go through
 * prepared insert, delete and update adapters or a shared delete-all statement, each wrapped in a
 * transaction that commits only if setTransactionSuccessful runs before endTransaction. Reads
 * build a RoomSQLiteQuery, bind arguments in placeholder order, walk the Cursor and copy each
 * column into a new TrainingLog. The is_sync flag is written as 1 or 0 and read back as true for
 * any non-zero value. Single-row lookups return null when nothing matches; list lookups return an
 * empty list.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainingLogDAO_Impl implements TrainingLogDAO {
  // The one database that every adapter, shared statement and query in this class runs against;
  // the constructor passes this same instance to each of them.
  private final RoomDatabase __db;

  // Inserts with OR IGNORE, so a row that breaks a table constraint is skipped without an
  // exception instead of aborting the call or the batch.
  private final EntityInsertionAdapter<TrainingLog> __insertionAdapterOfTrainingLog;

  // Deletes by id alone; no other field of the passed TrainingLog takes part in matching the row.
  private final EntityDeletionOrUpdateAdapter<TrainingLog> __deletionAdapterOfTrainingLog;

  // Update adapter using OR ABORT: a constraint violation stops the statement, and the error
  // propagates to update(), which then rolls back.
  private final EntityDeletionOrUpdateAdapter<TrainingLog> __updateAdapterOfTrainingLog;

  // Reusable statement with no arguments that removes every row of training_log.
  private final SharedSQLiteStatement __preparedStmtOfNukeTrainingLog;

  public TrainingLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainingLog = new EntityInsertionAdapter<TrainingLog>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column list, and bind below must fill them in that
        // order. nullif(?, 0) sends an id of 0 as NULL, so a fresh TrainingLog whose id is still 0
        // reaches the table with NULL in place of 0.
        return "INSERT OR IGNORE INTO `training_log`(`session`,`topic`,`create_date`,`transaction_reference`,`is_sync`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingLog value) {
        // Slots 1 and 2 take session and topic. The two string columns go through bindNull when
        // the getter returns null, because bindString needs a non-null value.
        stmt.bindLong(1, value.getSession());
        stmt.bindLong(2, value.getTopic());
        if (value.getCreate_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreate_date());
        }
        if (value.getTransaction_reference() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransaction_reference());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The read methods below map any non-zero value back to
        // true.
        _tmp = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The raw id goes to slot 6; the nullif in the SQL above is what turns 0 into NULL.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfTrainingLog = new EntityDeletionOrUpdateAdapter<TrainingLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `training_log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingLog value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrainingLog = new EntityDeletionOrUpdateAdapter<TrainingLog>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: slot 6 sets the column and slot 7 selects the row. Both are bound
        // from the same getId(), so the id never changes here. If no row has that id, nothing is
        // updated and no error is raised.
        return "UPDATE OR ABORT `training_log` SET `session` = ?,`topic` = ?,`create_date` = ?,`transaction_reference` = ?,`is_sync` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainingLog value) {
        stmt.bindLong(1, value.getSession());
        stmt.bindLong(2, value.getTopic());
        if (value.getCreate_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreate_date());
        }
        if (value.getTransaction_reference() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransaction_reference());
        }
        final int _tmp;
        _tmp = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
        // Must equal the value bound to slot 6, or the update would move the row to a different
        // id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfNukeTrainingLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM training_log";
        return _query;
      }
    };
  }

  // Runs the single insert inside a transaction. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final TrainingLog traininglog) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainingLog.insert(traininglog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllOrders(final List<TrainingLog> trainingLogs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainingLog.insert(trainingLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals traininglog.getId(); when no row matches, the call does
  // nothing.
  @Override
  public void delete(final TrainingLog traininglog) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTrainingLog.handle(traininglog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row with the same id, inside its own transaction.
  @Override
  public void update(final TrainingLog training_log) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTrainingLog.handle(training_log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction starts. It is released in finally only
  // after endTransaction, so it goes back for reuse even when the delete throws.
  @Override
  public void nukeTrainingLog() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTrainingLog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTrainingLog.release(_stmt);
    }
  }

  // Returns every row. The query has no ORDER BY, so callers must not rely on the order of the
  // list.
  @Override
  public List<TrainingLog> getTrainingLogs() {
    final String _sql = "Select * from training_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks that column.
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Sized from the row count up front so the list need not grow while rows are added.
      final List<TrainingLog> _result = new ArrayList<TrainingLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainingLog _item;
        _item = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _item.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _item.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        // getString yields null for a NULL column, so a missing create_date comes back as null
        // rather than an empty string.
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _item.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        // For example, a stored 1 gives true and 0 gives false; any other non-zero value also
        // gives true.
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released back to Room's pool even if mapping throws.
      // The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TrainingLog> getTrainingLogsToSync() {
    final String _sql = "Select * from training_log where is_sync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<TrainingLog> _result = new ArrayList<TrainingLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainingLog _item;
        _item = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _item.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _item.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _item.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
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
  public TrainingLog getTrainingLogId(final Integer id) {
    final String _sql = "SELECT * FROM training_log where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final TrainingLog _result;
      // moveToFirst is false on an empty result, which leads to the null return; callers must
      // check for null. If several rows matched, only the first would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _result.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _result.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _result.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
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
  public List<TrainingLog> getTrainingLogSession(final Integer session) {
    final String _sql = "SELECT * FROM training_log where session = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (session == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, session);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<TrainingLog> _result = new ArrayList<TrainingLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainingLog _item;
        _item = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _item.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _item.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _item.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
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
  public TrainingLog getTrainingLogSessionTopic(final Integer topic, final Integer session) {
    final String _sql = "SELECT * FROM training_log where topic = ? and session = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, topic);
    }
    // The second placeholder is session; a null binds NULL and so matches no row.
    _argIndex = 2;
    if (session == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, session);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final TrainingLog _result;
      if(_cursor.moveToFirst()) {
        _result = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _result.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _result.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _result.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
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
  public TrainingLog getLatestTrainingLogSession(final Integer session) {
    final String _sql = "SELECT * FROM training_log where session = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (session == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, session);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final TrainingLog _result;
      if(_cursor.moveToFirst()) {
        _result = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _result.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _result.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _result.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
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
  public List<TrainingLog> getTrainingLogSessionTopicArray(final Integer topic,
      final List<Integer> sessions) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM training_log where topic = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and session IN (");
    final int _inputSize = sessions.size();
    // For example, three sessions give "session IN (?,?,?)". _argCount is then 4: topic at slot 1
    // and the sessions at slots 2 to 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id desc limit 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (topic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, topic);
    }
    _argIndex = 2;
    // Sessions are bound in list order, starting at slot 2 and moving one slot per element. A null
    // element binds NULL, which matches no row.
    for (Integer _item : sessions) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfTransactionReference = _cursor.getColumnIndexOrThrow("transaction_reference");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<TrainingLog> _result = new ArrayList<TrainingLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainingLog _item_1;
        _item_1 = new TrainingLog();
        final int _tmpSession;
        _tmpSession = _cursor.getInt(_cursorIndexOfSession);
        _item_1.setSession(_tmpSession);
        final int _tmpTopic;
        _tmpTopic = _cursor.getInt(_cursorIndexOfTopic);
        _item_1.setTopic(_tmpTopic);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item_1.setCreate_date(_tmpCreate_date);
        final String _tmpTransaction_reference;
        _tmpTransaction_reference = _cursor.getString(_cursorIndexOfTransactionReference);
        _item_1.setTransaction_reference(_tmpTransaction_reference);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item_1.setIs_sync(_tmpIs_sync);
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
}
