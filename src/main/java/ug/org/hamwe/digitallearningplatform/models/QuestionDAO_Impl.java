/*
 * Implements QuestionDAO on a RoomDatabase by binding Question fields into prepared SQL and
 * mapping cursor rows back into Question objects. The constructor builds the insert and update
 * adapters once, and each write method runs its adapter inside a transaction. Each read method
 * takes a pooled RoomSQLiteQuery, binds the int argument, maps the cursor by column name, and
 * closes the cursor and releases the statement in finally.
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
public final class QuestionDAO_Impl implements QuestionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  public QuestionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given with no nullif, so an id of 0 is stored as 0, and any insert
        // whose id is already present is skipped by OR IGNORE.
        return "INSERT OR IGNORE INTO `question`(`question`,`topic`,`sequence`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // The question text may be null and is then bound as SQL NULL.
        if (value.getQuestion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestion());
        }
        stmt.bindLong(2, value.getTopic());
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT raises and rolls back this statement on a constraint conflict instead of
        // skipping it.
        return "UPDATE OR ABORT `question` SET `question` = ?,`topic` = ?,`sequence` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        if (value.getQuestion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestion());
        }
        stmt.bindLong(2, value.getTopic());
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getId());
        // Parameter 5 repeats the id for the WHERE clause, so the row with this id is rewritten;
        // if none matches, nothing is updated.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final Question question) {
    // The insert commits only if setTransactionSuccessful is reached before endTransaction runs in
    // finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Question question) {
    __db.beginTransaction();
    try {
      // handle binds the Question through the update adapter and runs the UPDATE.
      __updateAdapterOfQuestion.handle(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Question> getTopicByTopic(final int topic) {
    // ORDER BY sequence returns a module's questions in their set order, e.g. stored sequences 2,
    // 3, 1 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM question where topic = ? order by sequence";
    // The 1 is the count of bind arguments; the pooled statement goes back through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topic);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once, before the loop, and getColumnIndexOrThrow throws if
      // any of the four columns is missing.
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // A topic with no questions gives an empty list, not null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
        _item.setTopic(_cursor.getInt(_cursorIndexOfTopic));
        _item.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Question getQuestionById(final int id) {
    final String _sql = "SELECT * FROM question where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound with bindLong, which widens it without loss.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Question _result;
      // Only the first row is mapped into the single result.
      if(_cursor.moveToFirst()) {
        _result = new Question();
        _result.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
        _result.setTopic(_cursor.getInt(_cursorIndexOfTopic));
        _result.setSequence(_cursor.getInt(_cursorIndexOfSequence));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // null is returned when no question has this id, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
