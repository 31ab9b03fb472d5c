/*
 * Carries out FeedbackDAO on SQLite. An insert adapter and a delete adapter are built once from
 * the given RoomDatabase, each write runs in its own transaction, and getFeedbacks copies every
 * row into new Feedback objects.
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
public final class FeedbackDAO_Impl implements FeedbackDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Feedback> __insertionAdapterOfFeedback;

  private final EntityDeletionOrUpdateAdapter<Feedback> __deletionAdapterOfFeedback;

  public FeedbackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedback = new EntityInsertionAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so new feedback gets a row id from SQLite. A
        // nonzero id already in the table makes OR IGNORE drop the row.
        return "INSERT OR IGNORE INTO `feedback`(`id`,`session`,`feedback`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        stmt.bindLong(1, value.getId());
        if (value.getSession() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSession());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeedback());
        }
      }
    };
    this.__deletionAdapterOfFeedback = new EntityDeletionOrUpdateAdapter<Feedback>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the Feedback passed in must carry the id it was read
        // with; session and feedback text play no part.
        return "DELETE FROM `feedback` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feedback value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Feedback feedback) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeedback.insert(feedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Feedback feedback) {
    // A failure inside the delete leaves the transaction unmarked, so endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeedback.handle(feedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Feedback> getFeedbacks() {
    final String _sql = "Select * from feedback";
    // There are zero bound arguments: the query reads the whole table with no order given.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("session");
      final int _cursorIndexOfFeedback = _cursor.getColumnIndexOrThrow("feedback");
      final List<Feedback> _result = new ArrayList<Feedback>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Feedback _item;
        _item = new Feedback();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setSession(_cursor.getString(_cursorIndexOfSession));
        _item.setFeedback(_cursor.getString(_cursorIndexOfFeedback));
        _result.add(_item);
      }
      // An empty table yields an empty list.
      return _result;
    } finally {
      // The cursor and pooled query are freed in finally, so a read error does not leak them.
      _cursor.close();
      _statement.release();
    }
  }
}
