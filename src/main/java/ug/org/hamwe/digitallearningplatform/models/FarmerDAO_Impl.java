/*
 * Copies Farmer objects to and from rows of the farmer table through one RoomDatabase. The
 * constructor builds three statement adapters and one shared statement: insert, delete by id, full
 * update by id, and an empty-the-table delete. Each write method runs its statement inside its own
 * transaction. Each read method prepares a pooled query, binds any arguments, walks a Cursor and
 * copies its twenty-two columns into new Farmer objects through setters, then closes the cursor
 * and releases the query in finally. The insert and update SQL take their values by position,
 * while the reads look columns up by name, so a renamed or reordered column must be changed in
 * both.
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
 * Implements FarmerDAO against the single database passed to the constructor. Every field is final
 * and set once, so an instance keeps no row data between calls.
 */
@SuppressWarnings("unchecked")
public final class FarmerDAO_Impl implements FarmerDAO {
  /**
   * Every transaction and query below goes through this database, and all the adapters are built
   * on it, so they share its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement skips a row that breaks a table constraint instead of throwing.
   */
  private final EntityInsertionAdapter<Farmer> __insertionAdapterOfFarmer;

  /**
   * Delete adapter that matches rows on id alone; no other Farmer field affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<Farmer> __deletionAdapterOfFarmer;

  /**
   * Update adapter that rewrites every column of the row whose id matches the given Farmer's id.
   */
  private final EntityDeletionOrUpdateAdapter<Farmer> __updateAdapterOfFarmer;

  /**
   * Statement that empties the farmer table; SharedSQLiteStatement hands the same compiled
   * statement out on each acquire and takes it back on release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeFarmer;

  /**
   * Only builds the adapter objects and runs no SQL itself; each query string is used once its
   * statement is first needed.
   */
  public FarmerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmer = new EntityInsertionAdapter<Farmer>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used below: farmer_id is 1, trainer is 9,
        // village is 15, is_sync is 21 and id is 22. nullif(?, 0) stores NULL when the bound id is
        // 0, so a Farmer whose id was never set is not inserted with key 0; id 7 stays 7. With OR
        // IGNORE, a row that clashes with an existing key or unique value is skipped without error
        // and the stored row is left as it was.
        return "INSERT OR IGNORE INTO `farmer`(`farmer_id`,`first_name`,`last_name`,`date_of_birth`,`gender`,`phone_number`,`education`,`farmer_group`,`trainer`,`cooperative`,`province`,`district`,`sector`,`cell`,`village`,`maize_acreage`,`crop_rotation`,`gps_coodinates`,`create_date`,`update_date`,`is_sync`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the 22 placeholders from the Farmer's getters, in the same order as the column list
      // above.
      @Override
      public void bind(SupportSQLiteStatement stmt, Farmer value) {
        // Each String field goes through the same null branch, because bindString does not accept
        // null; an absent value is stored as SQL NULL instead.
        if (value.getFarmer_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFarmer_id());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_name());
        }
        if (value.getDate_of_birth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_of_birth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone_number());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEducation());
        }
        if (value.getFarmer_group() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFarmer_group());
        }
        // The numeric fields from trainer to village fill positions 9 to 15 in column order and
        // are bound as longs with no null branch.
        stmt.bindLong(9, value.getTrainer());
        stmt.bindLong(10, value.getCooperative());
        stmt.bindLong(11, value.getProvince());
        stmt.bindLong(12, value.getDistrict());
        stmt.bindLong(13, value.getSector());
        stmt.bindLong(14, value.getCell());
        stmt.bindLong(15, value.getVillage());
        // From here on the String fields resume at position 16, after the seven numeric ones.
        if (value.getMaize_acreage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMaize_acreage());
        }
        if (value.getCrop_rotation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCrop_rotation());
        }
        if (value.getGps_coodinates() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGps_coodinates());
        }
        if (value.getCreate_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreate_date());
        }
        if (value.getUpdate_date() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdate_date());
        }
        // The boolean is stored as an integer, true as 1 and false as 0; the read methods turn it
        // back with a != 0 test.
        final int _tmp;
        _tmp = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // This value feeds nullif(?, 0) in the SQL, so an id of 0 reaches the table as NULL.
        stmt.bindLong(22, value.getId());
      }
    };
    // Delete adapter; its bind uses one value only, the key.
    this.__deletionAdapterOfFarmer = new EntityDeletionOrUpdateAdapter<Farmer>(__db) {
      @Override
      public String createQuery() {
        // If no row has this id, handle deletes nothing and raises no error.
        return "DELETE FROM `farmer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Farmer value) {
        // Only getId is read, so a Farmer with just its id set is enough to remove the row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter; the SET list has the same 22 columns as the insert, plus a 23rd placeholder
    // for the WHERE clause.
    this.__updateAdapterOfFarmer = new EntityDeletionOrUpdateAdapter<Farmer>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation from the new values stop this statement and throw,
        // and the surrounding transaction is then rolled back. The id column is set as well as
        // matched, which takes two placeholders.
        return "UPDATE OR ABORT `farmer` SET `farmer_id` = ?,`first_name` = ?,`last_name` = ?,`date_of_birth` = ?,`gender` = ?,`phone_number` = ?,`education` = ?,`farmer_group` = ?,`trainer` = ?,`cooperative` = ?,`province` = ?,`district` = ?,`sector` = ?,`cell` = ?,`village` = ?,`maize_acreage` = ?,`crop_rotation` = ?,`gps_coodinates` = ?,`create_date` = ?,`update_date` = ?,`is_sync` = ?,`id` = ? WHERE `id` = ?";
      }

      // Positions 1 to 21 are bound exactly as in the insert adapter; the order must follow the
      // SET list in the query above.
      @Override
      public void bind(SupportSQLiteStatement stmt, Farmer value) {
        // Same null branches as the insert; a null String clears the stored value to NULL rather
        // than leaving it unchanged.
        if (value.getFarmer_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFarmer_id());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLast_name());
        }
        if (value.getDate_of_birth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_of_birth());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone_number());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEducation());
        }
        if (value.getFarmer_group() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFarmer_group());
        }
        // Positions 9 to 15 again, the numeric fields bound as longs.
        stmt.bindLong(9, value.getTrainer());
        stmt.bindLong(10, value.getCooperative());
        stmt.bindLong(11, value.getProvince());
        stmt.bindLong(12, value.getDistrict());
        stmt.bindLong(13, value.getSector());
        stmt.bindLong(14, value.getCell());
        stmt.bindLong(15, value.getVillage());
        if (value.getMaize_acreage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMaize_acreage());
        }
        if (value.getCrop_rotation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCrop_rotation());
        }
        if (value.getGps_coodinates() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGps_coodinates());
        }
        if (value.getCreate_date() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreate_date());
        }
        if (value.getUpdate_date() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdate_date());
        }
        // Same 1 and 0 encoding of the sync flag as on insert.
        final int _tmp;
        _tmp = value.isIs_sync() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // Position 22 sets id and position 23 picks the row, both from getId, so the row keeps its
        // key: for id 12 the statement runs SET ..., id = 12 WHERE id = 12.
        stmt.bindLong(22, value.getId());
        stmt.bindLong(23, value.getId());
      }
    };
    // Shared statement for nukeFarmer; it takes no arguments, so there is no bind step.
    this.__preparedStmtOfNukeFarmer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, including rows whose is_sync is still
        // 0.
        final String _query = "DELETE FROM farmer";
        return _query;
      }
    };
  }

  /**
   * Inserts one Farmer as its own transaction.
   */
  @Override
  public void insert(final Farmer farmer) {
    // setTransactionSuccessful is reached only if the insert returns, so endTransaction commits on
    // success and rolls back if the insert throws. A row skipped by OR IGNORE still returns
    // normally and commits with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFarmer.insert(farmer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals farmer's id, inside its own transaction.
   */
  @Override
  public void delete(final Farmer farmer) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is not passed back to the
      // caller.
      __deletionAdapterOfFarmer.handle(farmer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id with all the fields of farmer, inside its own
   * transaction.
   */
  @Override
  public void update(final Farmer farmer) {
    __db.beginTransaction();
    try {
      // If no row matches the id, nothing changes and the transaction still commits.
      __updateAdapterOfFarmer.handle(farmer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every farmer row as one transaction.
   */
  @Override
  public void nukeFarmer() {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeFarmer.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is not kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeFarmer.release(_stmt);
    }
  }

  /**
   * Returns every farmer row, highest id first; for stored ids 1, 2 and 3 the list is 3, 2, 1. An
   * empty table gives an empty list, never null. No transaction is opened for the read.
   */
  @Override
  public List<Farmer> getFarmers() {
    final String _sql = "Select * from farmer order by id desc";
    // The 0 tells acquire that the SQL has no parameters; the query object comes from a pool and
    // is handed back by release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, by name, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a changed schema fails before any row
      // is read.
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("farmer_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfFarmerGroup = _cursor.getColumnIndexOrThrow("farmer_group");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("village");
      final int _cursorIndexOfMaizeAcreage = _cursor.getColumnIndexOrThrow("maize_acreage");
      final int _cursorIndexOfCropRotation = _cursor.getColumnIndexOrThrow("crop_rotation");
      final int _cursorIndexOfGpsCoodinates = _cursor.getColumnIndexOrThrow("gps_coodinates");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // getCount sizes the list to the number of rows, so it never has to grow while rows are
      // added.
      final List<Farmer> _result = new ArrayList<Farmer>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one; the loop
      // ends once the rows run out.
      while(_cursor.moveToNext()) {
        final Farmer _item;
        _item = new Farmer();
        final String _tmpFarmer_id;
        // getString returns null for a NULL column, and that null is passed to the setter
        // unchanged.
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpDate_of_birth;
        _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.setDate_of_birth(_tmpDate_of_birth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhone_number(_tmpPhone_number);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        _item.setEducation(_tmpEducation);
        final String _tmpFarmer_group;
        _tmpFarmer_group = _cursor.getString(_cursorIndexOfFarmerGroup);
        _item.setFarmer_group(_tmpFarmer_group);
        final int _tmpTrainer;
        // getInt reads the numeric columns back into the int setters that match the longs bound on
        // write.
        _tmpTrainer = _cursor.getInt(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final int _tmpCooperative;
        _tmpCooperative = _cursor.getInt(_cursorIndexOfCooperative);
        _item.setCooperative(_tmpCooperative);
        final int _tmpProvince;
        _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final int _tmpDistrict;
        _tmpDistrict = _cursor.getInt(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final int _tmpSector;
        _tmpSector = _cursor.getInt(_cursorIndexOfSector);
        _item.setSector(_tmpSector);
        final int _tmpCell;
        _tmpCell = _cursor.getInt(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final int _tmpVillage;
        _tmpVillage = _cursor.getInt(_cursorIndexOfVillage);
        _item.setVillage(_tmpVillage);
        final String _tmpMaize_acreage;
        _tmpMaize_acreage = _cursor.getString(_cursorIndexOfMaizeAcreage);
        _item.setMaize_acreage(_tmpMaize_acreage);
        final String _tmpCrop_rotation;
        _tmpCrop_rotation = _cursor.getString(_cursorIndexOfCropRotation);
        _item.setCrop_rotation(_tmpCrop_rotation);
        final String _tmpGps_coodinates;
        _tmpGps_coodinates = _cursor.getString(_cursorIndexOfGpsCoodinates);
        _item.setGps_coodinates(_tmpGps_coodinates);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreate_date(_tmpCreate_date);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        // Any nonzero stored value counts as synced, not only 1.
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _item.setIs_sync(_tmpIs_sync);
        final int _tmpId;
        // The key is read as an int even though it was bound as a long on write.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // A new Farmer is built for each row, so the list shares no objects with earlier calls.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even when a lookup or setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose is_sync is 0, meaning Farmers written with isIs_sync false. A row
   * holding NULL in is_sync does not satisfy = 0 and is left out. There is no ORDER BY, so the
   * order is whatever SQLite yields. If every row is synced, the list is empty.
   */
  @Override
  public List<Farmer> getFarmersToSync() {
    // The filter matches the 0 that the adapters store for false.
    final String _sql = "Select * from farmer where is_sync = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("farmer_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfFarmerGroup = _cursor.getColumnIndexOrThrow("farmer_group");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("village");
      final int _cursorIndexOfMaizeAcreage = _cursor.getColumnIndexOrThrow("maize_acreage");
      final int _cursorIndexOfCropRotation = _cursor.getColumnIndexOrThrow("crop_rotation");
      final int _cursorIndexOfGpsCoodinates = _cursor.getColumnIndexOrThrow("gps_coodinates");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // From here the cursor is mapped to Farmer objects exactly as in getFarmers.
      final List<Farmer> _result = new ArrayList<Farmer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Farmer _item;
        _item = new Farmer();
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        _item.setFarmer_id(_tmpFarmer_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpDate_of_birth;
        _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.setDate_of_birth(_tmpDate_of_birth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhone_number(_tmpPhone_number);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        _item.setEducation(_tmpEducation);
        final String _tmpFarmer_group;
        _tmpFarmer_group = _cursor.getString(_cursorIndexOfFarmerGroup);
        _item.setFarmer_group(_tmpFarmer_group);
        final int _tmpTrainer;
        _tmpTrainer = _cursor.getInt(_cursorIndexOfTrainer);
        _item.setTrainer(_tmpTrainer);
        final int _tmpCooperative;
        _tmpCooperative = _cursor.getInt(_cursorIndexOfCooperative);
        _item.setCooperative(_tmpCooperative);
        final int _tmpProvince;
        _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final int _tmpDistrict;
        _tmpDistrict = _cursor.getInt(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final int _tmpSector;
        _tmpSector = _cursor.getInt(_cursorIndexOfSector);
        _item.setSector(_tmpSector);
        final int _tmpCell;
        _tmpCell = _cursor.getInt(_cursorIndexOfCell);
        _item.setCell(_tmpCell);
        final int _tmpVillage;
        _tmpVillage = _cursor.getInt(_cursorIndexOfVillage);
        _item.setVillage(_tmpVillage);
        final String _tmpMaize_acreage;
        _tmpMaize_acreage = _cursor.getString(_cursorIndexOfMaizeAcreage);
        _item.setMaize_acreage(_tmpMaize_acreage);
        final String _tmpCrop_rotation;
        _tmpCrop_rotation = _cursor.getString(_cursorIndexOfCropRotation);
        _item.setCrop_rotation(_tmpCrop_rotation);
        final String _tmpGps_coodinates;
        _tmpGps_coodinates = _cursor.getString(_cursorIndexOfGpsCoodinates);
        _item.setGps_coodinates(_tmpGps_coodinates);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item.setCreate_date(_tmpCreate_date);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item.setUpdate_date(_tmpUpdate_date);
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
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose id matches, or null when none does.
   */
  @Override
  public Farmer getFarmerById(Integer id) {
    // LIKE compares the text form of id with the bound number, so id 5 matches 5; an integer
    // argument carries no % or _ wildcard.
    final String _sql = "SELECT * FROM farmer where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and LIKE against NULL is never true, so the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is unboxed and bound as a long.
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("farmer_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfFarmerGroup = _cursor.getColumnIndexOrThrow("farmer_group");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("village");
      final int _cursorIndexOfMaizeAcreage = _cursor.getColumnIndexOrThrow("maize_acreage");
      final int _cursorIndexOfCropRotation = _cursor.getColumnIndexOrThrow("crop_rotation");
      final int _cursorIndexOfGpsCoodinates = _cursor.getColumnIndexOrThrow("gps_coodinates");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Farmer _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Farmer();
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        _result.setFarmer_id(_tmpFarmer_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _result.setLast_name(_tmpLast_name);
        final String _tmpDate_of_birth;
        _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDate_of_birth(_tmpDate_of_birth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhone_number(_tmpPhone_number);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        _result.setEducation(_tmpEducation);
        final String _tmpFarmer_group;
        _tmpFarmer_group = _cursor.getString(_cursorIndexOfFarmerGroup);
        _result.setFarmer_group(_tmpFarmer_group);
        final int _tmpTrainer;
        _tmpTrainer = _cursor.getInt(_cursorIndexOfTrainer);
        _result.setTrainer(_tmpTrainer);
        final int _tmpCooperative;
        _tmpCooperative = _cursor.getInt(_cursorIndexOfCooperative);
        _result.setCooperative(_tmpCooperative);
        final int _tmpProvince;
        _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final int _tmpDistrict;
        _tmpDistrict = _cursor.getInt(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final int _tmpSector;
        _tmpSector = _cursor.getInt(_cursorIndexOfSector);
        _result.setSector(_tmpSector);
        final int _tmpCell;
        _tmpCell = _cursor.getInt(_cursorIndexOfCell);
        _result.setCell(_tmpCell);
        final int _tmpVillage;
        _tmpVillage = _cursor.getInt(_cursorIndexOfVillage);
        _result.setVillage(_tmpVillage);
        final String _tmpMaize_acreage;
        _tmpMaize_acreage = _cursor.getString(_cursorIndexOfMaizeAcreage);
        _result.setMaize_acreage(_tmpMaize_acreage);
        final String _tmpCrop_rotation;
        _tmpCrop_rotation = _cursor.getString(_cursorIndexOfCropRotation);
        _result.setCrop_rotation(_tmpCrop_rotation);
        final String _tmpGps_coodinates;
        _tmpGps_coodinates = _cursor.getString(_cursorIndexOfGpsCoodinates);
        _result.setGps_coodinates(_tmpGps_coodinates);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.setCreate_date(_tmpCreate_date);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose id is in id_series. The list must not be null, because its size is read
   * first. For [3, 8, 8] the SQL becomes IN (?,?,?) with three bound values; a row is tested once
   * per row, so the repeated 8 gives one result, not two.
   */
  @Override
  public List<Farmer> getFarmerByIdList(List<Integer> id_series) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built by hand because the number of placeholders depends on the input size.
    _stringBuilder.append("SELECT * FROM farmer where id IN (");
    final int _inputSize = id_series.size();
    // Appends one ? per element, joined by commas; for size 0 nothing is added, giving IN (),
    // which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the input size, because the query has no other parameters; it must
    // match the number of placeholders written above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound from position 1 in list order, which keeps each placeholder paired with its
    // element.
    for (Integer _item : id_series) {
      // A null element is bound as NULL; IN never matches NULL, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The results come back in SQLite's order, not in the order of id_series.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("farmer_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfFarmerGroup = _cursor.getColumnIndexOrThrow("farmer_group");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("village");
      final int _cursorIndexOfMaizeAcreage = _cursor.getColumnIndexOrThrow("maize_acreage");
      final int _cursorIndexOfCropRotation = _cursor.getColumnIndexOrThrow("crop_rotation");
      final int _cursorIndexOfGpsCoodinates = _cursor.getColumnIndexOrThrow("gps_coodinates");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final List<Farmer> _result = new ArrayList<Farmer>(_cursor.getCount());
      // Each row is mapped as in getFarmers; _item_1 is a separate name from the loop variable
      // _item used for binding.
      while(_cursor.moveToNext()) {
        final Farmer _item_1;
        _item_1 = new Farmer();
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        _item_1.setFarmer_id(_tmpFarmer_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item_1.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item_1.setLast_name(_tmpLast_name);
        final String _tmpDate_of_birth;
        _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item_1.setDate_of_birth(_tmpDate_of_birth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhone_number(_tmpPhone_number);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        _item_1.setEducation(_tmpEducation);
        final String _tmpFarmer_group;
        _tmpFarmer_group = _cursor.getString(_cursorIndexOfFarmerGroup);
        _item_1.setFarmer_group(_tmpFarmer_group);
        final int _tmpTrainer;
        _tmpTrainer = _cursor.getInt(_cursorIndexOfTrainer);
        _item_1.setTrainer(_tmpTrainer);
        final int _tmpCooperative;
        _tmpCooperative = _cursor.getInt(_cursorIndexOfCooperative);
        _item_1.setCooperative(_tmpCooperative);
        final int _tmpProvince;
        _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        _item_1.setProvince(_tmpProvince);
        final int _tmpDistrict;
        _tmpDistrict = _cursor.getInt(_cursorIndexOfDistrict);
        _item_1.setDistrict(_tmpDistrict);
        final int _tmpSector;
        _tmpSector = _cursor.getInt(_cursorIndexOfSector);
        _item_1.setSector(_tmpSector);
        final int _tmpCell;
        _tmpCell = _cursor.getInt(_cursorIndexOfCell);
        _item_1.setCell(_tmpCell);
        final int _tmpVillage;
        _tmpVillage = _cursor.getInt(_cursorIndexOfVillage);
        _item_1.setVillage(_tmpVillage);
        final String _tmpMaize_acreage;
        _tmpMaize_acreage = _cursor.getString(_cursorIndexOfMaizeAcreage);
        _item_1.setMaize_acreage(_tmpMaize_acreage);
        final String _tmpCrop_rotation;
        _tmpCrop_rotation = _cursor.getString(_cursorIndexOfCropRotation);
        _item_1.setCrop_rotation(_tmpCrop_rotation);
        final String _tmpGps_coodinates;
        _tmpGps_coodinates = _cursor.getString(_cursorIndexOfGpsCoodinates);
        _item_1.setGps_coodinates(_tmpGps_coodinates);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _item_1.setCreate_date(_tmpCreate_date);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _item_1.setUpdate_date(_tmpUpdate_date);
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
      // An empty input, or ids that match nothing, give an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose farmer_id matches farmerId under LIKE, or null when none does.
   */
  @Override
  public Farmer getFarmerByFarmerId(String farmerId) {
    // SQLite's default LIKE ignores case for ASCII letters and treats % and _ in the argument as
    // wildcards, so "ab%" can match several rows, and only the first is returned.
    final String _sql = "SELECT * FROM farmer where farmer_id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null farmerId is bound as NULL, which matches no row, so the result is null.
    if (farmerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farmerId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFarmerId = _cursor.getColumnIndexOrThrow("farmer_id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
      final int _cursorIndexOfFarmerGroup = _cursor.getColumnIndexOrThrow("farmer_group");
      final int _cursorIndexOfTrainer = _cursor.getColumnIndexOrThrow("trainer");
      final int _cursorIndexOfCooperative = _cursor.getColumnIndexOrThrow("cooperative");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfSector = _cursor.getColumnIndexOrThrow("sector");
      final int _cursorIndexOfCell = _cursor.getColumnIndexOrThrow("cell");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("village");
      final int _cursorIndexOfMaizeAcreage = _cursor.getColumnIndexOrThrow("maize_acreage");
      final int _cursorIndexOfCropRotation = _cursor.getColumnIndexOrThrow("crop_rotation");
      final int _cursorIndexOfGpsCoodinates = _cursor.getColumnIndexOrThrow("gps_coodinates");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("create_date");
      final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
      final int _cursorIndexOfIsSync = _cursor.getColumnIndexOrThrow("is_sync");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final Farmer _result;
      // moveToFirst is false on an empty cursor, which sends the method to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new Farmer();
        final String _tmpFarmer_id;
        _tmpFarmer_id = _cursor.getString(_cursorIndexOfFarmerId);
        _result.setFarmer_id(_tmpFarmer_id);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirst_name(_tmpFirst_name);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _result.setLast_name(_tmpLast_name);
        final String _tmpDate_of_birth;
        _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _result.setDate_of_birth(_tmpDate_of_birth);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhone_number(_tmpPhone_number);
        final String _tmpEducation;
        _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        _result.setEducation(_tmpEducation);
        final String _tmpFarmer_group;
        _tmpFarmer_group = _cursor.getString(_cursorIndexOfFarmerGroup);
        _result.setFarmer_group(_tmpFarmer_group);
        final int _tmpTrainer;
        _tmpTrainer = _cursor.getInt(_cursorIndexOfTrainer);
        _result.setTrainer(_tmpTrainer);
        final int _tmpCooperative;
        _tmpCooperative = _cursor.getInt(_cursorIndexOfCooperative);
        _result.setCooperative(_tmpCooperative);
        final int _tmpProvince;
        _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final int _tmpDistrict;
        _tmpDistrict = _cursor.getInt(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final int _tmpSector;
        _tmpSector = _cursor.getInt(_cursorIndexOfSector);
        _result.setSector(_tmpSector);
        final int _tmpCell;
        _tmpCell = _cursor.getInt(_cursorIndexOfCell);
        _result.setCell(_tmpCell);
        final int _tmpVillage;
        _tmpVillage = _cursor.getInt(_cursorIndexOfVillage);
        _result.setVillage(_tmpVillage);
        final String _tmpMaize_acreage;
        _tmpMaize_acreage = _cursor.getString(_cursorIndexOfMaizeAcreage);
        _result.setMaize_acreage(_tmpMaize_acreage);
        final String _tmpCrop_rotation;
        _tmpCrop_rotation = _cursor.getString(_cursorIndexOfCropRotation);
        _result.setCrop_rotation(_tmpCrop_rotation);
        final String _tmpGps_coodinates;
        _tmpGps_coodinates = _cursor.getString(_cursorIndexOfGpsCoodinates);
        _result.setGps_coodinates(_tmpGps_coodinates);
        final String _tmpCreate_date;
        _tmpCreate_date = _cursor.getString(_cursorIndexOfCreateDate);
        _result.setCreate_date(_tmpCreate_date);
        final String _tmpUpdate_date;
        _tmpUpdate_date = _cursor.getString(_cursorIndexOfUpdateDate);
        _result.setUpdate_date(_tmpUpdate_date);
        final boolean _tmpIs_sync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIs_sync = _tmp != 0;
        _result.setIs_sync(_tmpIs_sync);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // Callers get null rather than an exception when no farmer_id matches.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
