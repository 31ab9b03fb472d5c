/*
 * Implements TranslationDAO against a RoomDatabase with the SQL written out in full. Three
 * statement adapters, built once in the constructor, bind a Translation's fields for insert,
 * delete and update. Four query methods map rows of the translation table back into Translation
 * objects. Each write runs inside its own transaction on the shared database. Each read acquires a
 * pooled query, binds its arguments, and releases both cursor and query in a finally block;
 * lookups that expect one row return the first match or null.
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
public final class TranslationDAO_Impl implements TranslationDAO {
  /**
   * The database every adapter and query runs against; the write methods also open and close their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * With OR IGNORE, a row whose id already exists is skipped without error and the stored row
   * stays unchanged.
   */
  private final EntityInsertionAdapter<Translation> __insertionAdapterOfTranslation;

  /**
   * Deletes by id alone, so only the id of the passed Translation matters.
   */
  private final EntityDeletionOrUpdateAdapter<Translation> __deletionAdapterOfTranslation;

  /**
   * Keyed on the id, and the id is written back as well, so it is bound twice.
   */
  private final EntityDeletionOrUpdateAdapter<Translation> __updateAdapterOfTranslation;

  public TranslationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslation = new EntityInsertionAdapter<Translation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 4 used in bind below.
        return "INSERT OR IGNORE INTO `translation`(`language_setup_id`,`language_id`,`translation`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Translation value) {
        stmt.bindLong(1, value.getLanguage_setup_id());
        stmt.bindLong(2, value.getLanguage_id());
        // A null text goes through bindNull, so the column holds SQL NULL rather than a string.
        if (value.getTranslation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslation());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__deletionAdapterOfTranslation = new EntityDeletionOrUpdateAdapter<Translation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `translation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Translation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTranslation = new EntityDeletionOrUpdateAdapter<Translation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which ends the caller's transaction without
        // it being marked successful.
        return "UPDATE OR ABORT `translation` SET `language_setup_id` = ?,`language_id` = ?,`translation` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Translation value) {
        stmt.bindLong(1, value.getLanguage_setup_id());
        stmt.bindLong(2, value.getLanguage_id());
        if (value.getTranslation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslation());
        }
        stmt.bindLong(4, value.getId());
        // Index 5 is the WHERE id; both get the same value, so the row keeps its id. For example,
        // id 7 runs as SET id = 7 WHERE id = 7.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final Translation translation) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslation.insert(translation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Translation translation) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; a Translation whose id matches no row deletes
      // nothing.
      __deletionAdapterOfTranslation.handle(translation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Translation translation) {
    __db.beginTransaction();
    try {
      // An id with no stored row updates nothing, which is why storeLists in Sync inserts each row
      // before updating it.
      __updateAdapterOfTranslation.handle(translation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Translation> getTranslation() {
    final String _sql = "Select * from translation";
    // No arguments. The query comes from a shared pool and must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfLanguageSetupId = _cursor.getColumnIndexOrThrow("language_setup_id");
      final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("translation");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Sized by the row count; an empty table gives an empty list, never null.
      final List<Translation> _result = new ArrayList<Translation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Translation _item;
        _item = new Translation();
        _item.setLanguage_setup_id(_cursor.getInt(_cursorIndexOfLanguageSetupId));
        _item.setLanguage_id(_cursor.getInt(_cursorIndexOfLanguageId));
        // A NULL translation column comes back as a null string.
        _item.setTranslation(_cursor.getString(_cursorIndexOfTranslation));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement goes back to the pool and must not be used
      // again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Translation> getTranslationByLang(final int lang) {
    // Every row with this language_id, in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM translation where language_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lang);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageSetupId = _cursor.getColumnIndexOrThrow("language_setup_id");
      final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("translation");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Translation> _result = new ArrayList<Translation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Translation _item;
        _item = new Translation();
        _item.setLanguage_setup_id(_cursor.getInt(_cursorIndexOfLanguageSetupId));
        _item.setLanguage_id(_cursor.getInt(_cursorIndexOfLanguageId));
        _item.setTranslation(_cursor.getString(_cursorIndexOfTranslation));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Translation getTranslationByLangAndLangCode(final int lang, final int lang_code) {
    // lang binds to language_id and lang_code to language_setup_id, in that order.
    final String _sql = "SELECT * FROM translation where language_id = (?) and language_setup_id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lang);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lang_code);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageSetupId = _cursor.getColumnIndexOrThrow("language_setup_id");
      final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("translation");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Translation _result;
      // Only the first matching row is read; any further matches are ignored, and no match yields
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Translation();
        _result.setLanguage_setup_id(_cursor.getInt(_cursorIndexOfLanguageSetupId));
        _result.setLanguage_id(_cursor.getInt(_cursorIndexOfLanguageId));
        _result.setTranslation(_cursor.getString(_cursorIndexOfTranslation));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
  public Translation getTranslationById(final int id) {
    // Matches on the same id column that the delete and update statements use.
    final String _sql = "SELECT * FROM translation where id = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageSetupId = _cursor.getColumnIndexOrThrow("language_setup_id");
      final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("language_id");
      final int _cursorIndexOfTranslation = _cursor.getColumnIndexOrThrow("translation");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Translation _result;
      // No row for the id gives null, so callers must check before use.
      if(_cursor.moveToFirst()) {
        _result = new Translation();
        _result.setLanguage_setup_id(_cursor.getInt(_cursorIndexOfLanguageSetupId));
        _result.setLanguage_id(_cursor.getInt(_cursorIndexOfLanguageId));
        _result.setTranslation(_cursor.getString(_cursorIndexOfTranslation));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
