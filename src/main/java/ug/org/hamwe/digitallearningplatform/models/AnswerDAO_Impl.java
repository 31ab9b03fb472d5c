/*
 * Implements AnswerDAO on a RoomDatabase by binding Answer fields into SQLite statements and
 * turning cursor rows back into Answer objects. Statement adapters and shared statements are built
 * once in the constructor and reused by every call. Writes run inside a transaction that commits
 * only when the statement completes, and reads close their cursor and release their query in
 * finally blocks. Both booleans are stored as 1 or 0 and read back as true for any non-zero value.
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
public final class AnswerDAO_Impl implements AnswerDAO {
  /**
   * Every statement holder below is tied to this database, and every method runs its SQL through
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAnswer;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAnswer;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAnswer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnswerByQuestoionId;

  public AnswerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound in column order: answer, question, correct, explanation, is_sync, id.
    // Null text becomes SQL NULL, while question and id are primitive ints and are always bound as
    // numbers.
    this.__insertionAdapterOfAnswer = new EntityInsertionAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `answer`(`answer`,`question`,`correct`,`explanation`,`is_sync`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answer value) {
        if (value.getAnswer() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnswer());
        }
        stmt.bindLong(2, value.getQuestion());
        final int _tmp;
        // A correct answer is stored as 1 and an incorrect one as 0.
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getExplanation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplanation());
        }
        final int _tmp_1;
        _tmp_1 = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getId());
      }
    };
    // Deletes match on id alone; the other fields of the passed Answer are not read.
    this.__deletionAdapterOfAnswer = new EntityDeletionOrUpdateAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `answer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answer value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // OR ABORT makes a constraint violation fail the statement with an exception instead of
    // skipping the row.
    this.__updateAdapterOfAnswer = new EntityDeletionOrUpdateAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `answer` SET `answer` = ?,`question` = ?,`correct` = ?,`explanation` = ?,`is_sync` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answer value) {
        if (value.getAnswer() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnswer());
        }
        stmt.bindLong(2, value.getQuestion());
        final int _tmp;
        _tmp = value.getCorrect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getExplanation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplanation());
        }
        final int _tmp_1;
        _tmp_1 = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getId());
        // The seventh placeholder is the WHERE key, so the row is found by the object's current
        // id: an Answer with id 5 runs SET ... id = 5 WHERE id = 5, and if no row has id 5 nothing
        // changes.
        stmt.bindLong(7, value.getId());
      }
    };
    // Shared statements are compiled on first use and handed out by acquire; each must be released
    // afterwards so the next call can reuse it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from answer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnswerByQuestoionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM answer where question LIKE  ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Answer answer) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back; delete and update follow the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Answer answer) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for this answer's id; finding no matching row is not an error.
      __deletionAdapterOfAnswer.handle(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Answer answer) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAnswer.handle(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(Integer id) {
    // Acquired before the transaction and released in finally, after endTransaction, whether or
    // not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // A null id binds SQL NULL, and since id = NULL is never true in SQL, nothing is deleted.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAnswerByQuestoionId(Integer question) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnswerByQuestoionId.acquire();
    __db.beginTransaction();
    try {
      // A null question binds NULL, which the pattern never matches, so nothing is deleted.
      if (question == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, question);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnswerByQuestoionId.release(_stmt);
    }
  }

  @Override
  public List<Answer> getAnswers() {
    final String _sql = "Select * from answer";
    // The 0 is the number of bind arguments, since this query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow fails
      // at once if the result lacks a column.
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("correct");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Answer _item;
        _item = new Answer();
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final int _tmpQuestion;
        _tmpQuestion = _cursor.getInt(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final boolean _tmpCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCorrect);
        // Any non-zero stored value reads as true, so both 1 and 2 become true.
        _tmpCorrect = _tmp != 0;
        _item.setCorrect(_tmpCorrect);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        _item.setExplanation(_tmpExplanation);
        final boolean _tmpIs_sync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp_1 != 0;
        _item.setIs_sync(_tmpIs_sync);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Answer> getAnswersByQuestion(Integer id) {
    final String _sql = "Select * from answer WHERE question = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null question id binds NULL; question = NULL matches nothing in SQL, so the result is an
    // empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("correct");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Answer _item;
        _item = new Answer();
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final int _tmpQuestion;
        _tmpQuestion = _cursor.getInt(_cursorIndexOfQuestion);
        _item.setQuestion(_tmpQuestion);
        final boolean _tmpCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp != 0;
        _item.setCorrect(_tmpCorrect);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        _item.setExplanation(_tmpExplanation);
        final boolean _tmpIs_sync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp_1 != 0;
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
  public Answer getAnswerById(Integer id) {
    final String _sql = "SELECT * FROM answer where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("correct");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Answer _result;
      // Only the first matching row is read; with no match, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Answer();
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
        final int _tmpQuestion;
        _tmpQuestion = _cursor.getInt(_cursorIndexOfQuestion);
        _result.setQuestion(_tmpQuestion);
        final boolean _tmpCorrect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp != 0;
        _result.setCorrect(_tmpCorrect);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        _result.setExplanation(_tmpExplanation);
        final boolean _tmpIs_sync;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp_1 != 0;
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
}
