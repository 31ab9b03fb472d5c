/*
 * Builds and runs the Room database behind AppDatabase. It holds the SQL for 23 tables and wraps
 * it in a RoomOpenHelper callback that creates the tables on a new file, drops them for a
 * destructive rebuild, checks them after a migration and finishes setup on open. It also registers
 * the same 23 tables with an InvalidationTracker and hands out 23 DAO objects, each built on first
 * request and cached. RoomDatabase first calls createOpenHelper and createInvalidationTracker; the
 * callback methods then run as the file is created, upgraded or opened. The DAOs share this
 * instance, so they use one connection, one set of transactions and one tracker. clearAllTables
 * empties all 23 data tables in one transaction and then compacts the file.
 */
package ug.org.hamwe.digitallearningplatform.models;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase whose abstract DAO getters are implemented at the end of the class. The DAO
 * fields start null and are filled on first request. The unchecked-warning suppression covers the
 * whole class body.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance, one field per accessor below. The field is volatile so that a thread
   * reading a non-null value outside the lock also sees the fully built object. The double-checked
   * locking in the accessors depends on this.
   */
  private volatile FarmerDAO _farmerDAO;

  private volatile ProvinceDAO _provinceDAO;

  private volatile ProductDAO _productDAO;

  private volatile DistrictDAO _districtDAO;

  private volatile SectorDAO _sectorDAO;

  private volatile CellDAO _cellDAO;

  private volatile VillageDAO _villageDAO;

  private volatile CooperativeDAO _cooperativeDAO;

  private volatile FarmerGroupDAO _farmerGroupDAO;

  private volatile LanguageDAO _languageDAO;

  private volatile CourseDAO _courseDAO;

  private volatile ModuleDAO _moduleDAO;

  private volatile TitleDAO _titleDAO;

  private volatile ContentDAO _contentDAO;

  private volatile ContentMediaDAO _contentMediaDAO;

  private volatile SessionDAO _sessionDAO;

  private volatile TrainingLogDAO _trainingLogDAO;

  private volatile QuestionDAO _questionDAO;

  private volatile AnswerDAO _answerDAO;

  private volatile SystemLanguageDAO _systemLanguageDAO;

  private volatile LanguageSetupDAO _languageSetupDAO;

  private volatile TranslationDAO _translationDAO;

  /**
   * Last of the 23 cached DAO fields. Their order here does not follow the table order used in
   * createAllTables or the tracker, and nothing in this class relies on those orders matching.
   */
  private volatile FeedbackDAO _feedbackDAO;

  /**
   * Called by RoomDatabase during initialization. It returns the helper that opens the file and
   * drives the callbacks defined inside it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Wraps the table callbacks in a RoomOpenHelper. 36 is the schema version, which decides
    // whether an existing file is treated as an upgrade. The two strings passed at the end are the
    // identity hash and the legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(36) {
      // Runs when the file is new, and again after dropAllTables in a destructive rebuild. IF NOT
      // EXISTS leaves any table that already exists untouched, so calling this again does no harm.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Holds 22 columns, with the AUTOINCREMENT primary key `id` listed last. Column order does
        // not matter to validateMigration, which keys columns by name. Names do have to match
        // letter for letter, including `gps_coodinates`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `farmer` (`farmer_id` TEXT, `first_name` TEXT, `last_name` TEXT, `date_of_birth` TEXT, `gender` TEXT, `phone_number` TEXT, `education` TEXT, `farmer_group` TEXT, `trainer` INTEGER NOT NULL, `cooperative` INTEGER NOT NULL, `province` INTEGER NOT NULL, `district` INTEGER NOT NULL, `sector` INTEGER NOT NULL, `cell` INTEGER NOT NULL, `village` INTEGER NOT NULL, `maize_acreage` TEXT, `crop_rotation` TEXT, `gps_coodinates` TEXT, `create_date` TEXT, `update_date` TEXT, `is_sync` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Province, district, sector, cell and village each pair an AUTOINCREMENT id with name and
        // code. Each child table also carries its parent's id as a NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `province` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `province` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sector` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `district` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cell` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `sector` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `village` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `cell` INTEGER NOT NULL)");
        // The cooperative's province and `District` columns are nullable TEXT, not the integer ids
        // used by the district table. Note the capital D in `District`, which must be spelled the
        // same way in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cooperative` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT, `province` TEXT, `District` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `farmer_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT, `cooperative` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `language` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `outline` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `module` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `course` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `name` TEXT, `description` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `sequence` INTEGER NOT NULL, `module` INTEGER NOT NULL)");
        // Unlike the AUTOINCREMENT tables, this table declares `id` as a plain INTEGER primary
        // key. SQLite therefore keeps no sqlite_sequence counter for it. content_media, question,
        // answer, system_language, language_setup and translation follow the same pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`text` TEXT, `audio` TEXT, `web_audio` TEXT, `video` TEXT, `web_video` TEXT, `image` TEXT, `image_caption` TEXT, `image_details` TEXT, `audio_details` TEXT, `video_details` TEXT, `web_image` TEXT, `sequence` INTEGER NOT NULL, `title` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_media` (`media_file` TEXT, `media_type` TEXT, `local_file` TEXT, `content` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // Holds 18 columns. quiz_score is the only REAL column in the schema, and it is NOT NULL,
        // so a row cannot leave it empty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`session_id` TEXT, `group_code` TEXT, `trainer` TEXT, `farmer` TEXT, `status` TEXT, `module` INTEGER NOT NULL, `language` INTEGER NOT NULL, `activity` TEXT, `quiz_score` REAL NOT NULL, `start_date` TEXT, `start_time` TEXT, `end_date` TEXT, `end_time` TEXT, `gps` TEXT, `update_date` TEXT, `is_sync` INTEGER NOT NULL, `is_trainer` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `training_log` (`session` INTEGER NOT NULL, `topic` INTEGER NOT NULL, `create_date` TEXT, `transaction_reference` TEXT, `is_sync` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`question` TEXT, `topic` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answer` (`answer` TEXT, `question` INTEGER NOT NULL, `correct` INTEGER NOT NULL, `explanation` TEXT, `is_sync` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_language` (`language` TEXT, `code` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language_setup` (`code` TEXT, `label` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`language_setup_id` INTEGER NOT NULL, `language_id` INTEGER NOT NULL, `translation` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Last data table. No statement here declares a FOREIGN KEY or an index, which is why
        // every expected TableInfo in validateMigration has empty foreign-key and index sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session` TEXT, `feedback` TEXT)");
        // Bookkeeping table that Room reads on open to check that the file's schema matches this
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single fixed row instead of adding another one on a
        // rebuild. The stored string must equal the first hash passed to RoomOpenHelper; otherwise
        // the identity check on open throws an IllegalStateException.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8c5cf95138ef781acd23059c2c56020a\")");
      }

      // Used when a destructive rebuild replaces the schema; createAllTables runs afterwards.
      // room_master_table is not dropped here, because the INSERT OR REPLACE in createAllTables
      // rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `farmer`");
        _db.execSQL("DROP TABLE IF EXISTS `province`");
        _db.execSQL("DROP TABLE IF EXISTS `district`");
        _db.execSQL("DROP TABLE IF EXISTS `sector`");
        _db.execSQL("DROP TABLE IF EXISTS `cell`");
        _db.execSQL("DROP TABLE IF EXISTS `village`");
        _db.execSQL("DROP TABLE IF EXISTS `cooperative`");
        _db.execSQL("DROP TABLE IF EXISTS `farmer_group`");
        _db.execSQL("DROP TABLE IF EXISTS `language`");
        _db.execSQL("DROP TABLE IF EXISTS `course`");
        _db.execSQL("DROP TABLE IF EXISTS `module`");
        _db.execSQL("DROP TABLE IF EXISTS `title`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `content_media`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `training_log`");
        _db.execSQL("DROP TABLE IF EXISTS `question`");
        _db.execSQL("DROP TABLE IF EXISTS `answer`");
        _db.execSQL("DROP TABLE IF EXISTS `system_language`");
        _db.execSQL("DROP TABLE IF EXISTS `language_setup`");
        _db.execSQL("DROP TABLE IF EXISTS `translation`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback`");
      }

      // RoomOpenHelper calls this after createAllTables on a new file. It forwards the event to
      // any RoomDatabase.Callback objects registered on the builder. mCallbacks is null when none
      // were registered, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop. The list is walked in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs once the connection is ready and after the identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class must hold the connection before the tracker starts. The tracker reads and
        // writes through this database.
        mDatabase = _db;
        // Starts the InvalidationTracker from createInvalidationTracker on this connection.
        // Registered callbacks therefore see a database whose change tracking is already running.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations during an upgrade. For each of the 23 tables it builds the expected
      // shape, reads the actual shape from the file and compares the two. The first table that
      // differs throws IllegalStateException with both shapes in the message, so the tables after
      // it are not checked in that run.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 22 equals the number of columns put below. Each Column takes the name, the
        // type affinity, whether the column is NOT NULL, and its position in the primary key,
        // where 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsFarmer = new HashMap<String, TableInfo.Column>(22);
        _columnsFarmer.put("farmer_id", new TableInfo.Column("farmer_id", "TEXT", false, 0));
        _columnsFarmer.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsFarmer.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsFarmer.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0));
        _columnsFarmer.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsFarmer.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsFarmer.put("education", new TableInfo.Column("education", "TEXT", false, 0));
        _columnsFarmer.put("farmer_group", new TableInfo.Column("farmer_group", "TEXT", false, 0));
        // Columns declared INTEGER NOT NULL in createAllTables pass true as the third argument
        // here. For example, trainer is ("INTEGER", true, 0), while first_name, declared TEXT
        // without NOT NULL, is ("TEXT", false, 0).
        _columnsFarmer.put("trainer", new TableInfo.Column("trainer", "INTEGER", true, 0));
        _columnsFarmer.put("cooperative", new TableInfo.Column("cooperative", "INTEGER", true, 0));
        _columnsFarmer.put("province", new TableInfo.Column("province", "INTEGER", true, 0));
        _columnsFarmer.put("district", new TableInfo.Column("district", "INTEGER", true, 0));
        _columnsFarmer.put("sector", new TableInfo.Column("sector", "INTEGER", true, 0));
        _columnsFarmer.put("cell", new TableInfo.Column("cell", "INTEGER", true, 0));
        _columnsFarmer.put("village", new TableInfo.Column("village", "INTEGER", true, 0));
        _columnsFarmer.put("maize_acreage", new TableInfo.Column("maize_acreage", "TEXT", false, 0));
        _columnsFarmer.put("crop_rotation", new TableInfo.Column("crop_rotation", "TEXT", false, 0));
        _columnsFarmer.put("gps_coodinates", new TableInfo.Column("gps_coodinates", "TEXT", false, 0));
        _columnsFarmer.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0));
        _columnsFarmer.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0));
        _columnsFarmer.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0));
        // The id is the first and only primary-key column, so its position is 1. It is NOT NULL to
        // match "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL".
        _columnsFarmer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // Both sets are empty because createAllTables declares no foreign keys or indices for this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFarmer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFarmer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFarmer = new TableInfo("farmer", _columnsFarmer, _foreignKeysFarmer, _indicesFarmer);
        // Reads the table's real columns, keys and indices from the open file. A missing table
        // reads back with no columns and so fails the comparison below.
        final TableInfo _existingFarmer = TableInfo.read(_db, "farmer");
        // TableInfo.equals compares the table name, the columns (name, type, NOT NULL and key
        // position) and the key and index sets. Any renamed column, changed type or changed
        // nullability throws here.
        if (! _infoFarmer.equals(_existingFarmer)) {
          throw new IllegalStateException("Migration didn't properly handle farmer(ug.org.hamwe.digitallearningplatform.models.Farmer).\n"
                  + " Expected:\n" + _infoFarmer + "\n"
                  + " Found:\n" + _existingFarmer);
        }
        // Province expects three columns, with id as the sole key. The same pattern of building,
        // reading and comparing repeats for every table below.
        final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(3);
        _columnsProvince.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProvince.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProvince.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvince = new TableInfo("province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final TableInfo _existingProvince = TableInfo.read(_db, "province");
        if (! _infoProvince.equals(_existingProvince)) {
          throw new IllegalStateException("Migration didn't properly handle province(ug.org.hamwe.digitallearningplatform.models.Province).\n"
                  + " Expected:\n" + _infoProvince + "\n"
                  + " Found:\n" + _existingProvince);
        }
        // The parent id `province` is NOT NULL INTEGER without a foreign key. SQLite accepts any
        // number in it, including one that matches no province row.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(4);
        _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDistrict.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDistrict.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDistrict.put("province", new TableInfo.Column("province", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "district");
        if (! _infoDistrict.equals(_existingDistrict)) {
          throw new IllegalStateException("Migration didn't properly handle district(ug.org.hamwe.digitallearningplatform.models.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        // Sector mirrors district, with `district` as its NOT NULL parent id.
        final HashMap<String, TableInfo.Column> _columnsSector = new HashMap<String, TableInfo.Column>(4);
        _columnsSector.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSector.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSector.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsSector.put("district", new TableInfo.Column("district", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSector = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSector = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSector = new TableInfo("sector", _columnsSector, _foreignKeysSector, _indicesSector);
        final TableInfo _existingSector = TableInfo.read(_db, "sector");
        if (! _infoSector.equals(_existingSector)) {
          throw new IllegalStateException("Migration didn't properly handle sector(ug.org.hamwe.digitallearningplatform.models.Sector).\n"
                  + " Expected:\n" + _infoSector + "\n"
                  + " Found:\n" + _existingSector);
        }
        // Cell mirrors sector, with `sector` as its NOT NULL parent id.
        final HashMap<String, TableInfo.Column> _columnsCell = new HashMap<String, TableInfo.Column>(4);
        _columnsCell.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCell.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCell.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsCell.put("sector", new TableInfo.Column("sector", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCell = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCell = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCell = new TableInfo("cell", _columnsCell, _foreignKeysCell, _indicesCell);
        final TableInfo _existingCell = TableInfo.read(_db, "cell");
        if (! _infoCell.equals(_existingCell)) {
          throw new IllegalStateException("Migration didn't properly handle cell(ug.org.hamwe.digitallearningplatform.models.Cell).\n"
                  + " Expected:\n" + _infoCell + "\n"
                  + " Found:\n" + _existingCell);
        }
        // Village mirrors cell, with `cell` as its NOT NULL parent id. It is the last level of
        // this location chain.
        final HashMap<String, TableInfo.Column> _columnsVillage = new HashMap<String, TableInfo.Column>(4);
        _columnsVillage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVillage.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVillage.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsVillage.put("cell", new TableInfo.Column("cell", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillage = new TableInfo("village", _columnsVillage, _foreignKeysVillage, _indicesVillage);
        final TableInfo _existingVillage = TableInfo.read(_db, "village");
        if (! _infoVillage.equals(_existingVillage)) {
          throw new IllegalStateException("Migration didn't properly handle village(ug.org.hamwe.digitallearningplatform.models.Village).\n"
                  + " Expected:\n" + _infoVillage + "\n"
                  + " Found:\n" + _existingVillage);
        }
        // Five columns. The key `District` is capitalized exactly as in the CREATE statement, and
        // both location columns are expected as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCooperative = new HashMap<String, TableInfo.Column>(5);
        _columnsCooperative.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCooperative.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsCooperative.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCooperative.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsCooperative.put("District", new TableInfo.Column("District", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCooperative = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCooperative = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCooperative = new TableInfo("cooperative", _columnsCooperative, _foreignKeysCooperative, _indicesCooperative);
        final TableInfo _existingCooperative = TableInfo.read(_db, "cooperative");
        if (! _infoCooperative.equals(_existingCooperative)) {
          throw new IllegalStateException("Migration didn't properly handle cooperative(ug.org.hamwe.digitallearningplatform.models.Cooperative).\n"
                  + " Expected:\n" + _infoCooperative + "\n"
                  + " Found:\n" + _existingCooperative);
        }
        // The parent `cooperative` is expected as NOT NULL INTEGER here. The farmer table's
        // `farmer_group`, by contrast, is nullable TEXT, so the type check treats the two columns
        // differently.
        final HashMap<String, TableInfo.Column> _columnsFarmerGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsFarmerGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFarmerGroup.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsFarmerGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFarmerGroup.put("cooperative", new TableInfo.Column("cooperative", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFarmerGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFarmerGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFarmerGroup = new TableInfo("farmer_group", _columnsFarmerGroup, _foreignKeysFarmerGroup, _indicesFarmerGroup);
        final TableInfo _existingFarmerGroup = TableInfo.read(_db, "farmer_group");
        if (! _infoFarmerGroup.equals(_existingFarmerGroup)) {
          throw new IllegalStateException("Migration didn't properly handle farmer_group(ug.org.hamwe.digitallearningplatform.models.FarmerGroup).\n"
                  + " Expected:\n" + _infoFarmerGroup + "\n"
                  + " Found:\n" + _existingFarmerGroup);
        }
        // Language has the same three-column shape as province. The tables are still checked
        // separately because TableInfo.equals also compares the table name.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLanguage.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLanguage.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle language(ug.org.hamwe.digitallearningplatform.models.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // Six columns. Both `language` and `is_active` are NOT NULL INTEGER, so an existing file
        // where either allows NULL fails the check.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(6);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCourse.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsCourse.put("language", new TableInfo.Column("language", "INTEGER", true, 0));
        _columnsCourse.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnsCourse.put("outline", new TableInfo.Column("outline", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "course");
        if (! _infoCourse.equals(_existingCourse)) {
          throw new IllegalStateException("Migration didn't properly handle course(ug.org.hamwe.digitallearningplatform.models.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // `course` and `sequence` are NOT NULL INTEGER. Name and description are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsModule = new HashMap<String, TableInfo.Column>(5);
        _columnsModule.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsModule.put("course", new TableInfo.Column("course", "INTEGER", true, 0));
        _columnsModule.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsModule.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsModule.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModule = new TableInfo("module", _columnsModule, _foreignKeysModule, _indicesModule);
        final TableInfo _existingModule = TableInfo.read(_db, "module");
        if (! _infoModule.equals(_existingModule)) {
          throw new IllegalStateException("Migration didn't properly handle module(ug.org.hamwe.digitallearningplatform.models.Module).\n"
                  + " Expected:\n" + _infoModule + "\n"
                  + " Found:\n" + _existingModule);
        }
        // The table `title` also has a column named `title`. The map key refers only to the
        // column, and the table name is given separately to TableInfo.
        final HashMap<String, TableInfo.Column> _columnsTitle = new HashMap<String, TableInfo.Column>(4);
        _columnsTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTitle.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTitle.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsTitle.put("module", new TableInfo.Column("module", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTitle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTitle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTitle = new TableInfo("title", _columnsTitle, _foreignKeysTitle, _indicesTitle);
        final TableInfo _existingTitle = TableInfo.read(_db, "title");
        if (! _infoTitle.equals(_existingTitle)) {
          throw new IllegalStateException("Migration didn't properly handle title(ug.org.hamwe.digitallearningplatform.models.Title).\n"
                  + " Expected:\n" + _infoTitle + "\n"
                  + " Found:\n" + _existingTitle);
        }
        // The capacity 14 matches the 14 columns below. Only `sequence`, `title` and `id` are NOT
        // NULL; all the media and text columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(14);
        _columnsContent.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsContent.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        _columnsContent.put("web_audio", new TableInfo.Column("web_audio", "TEXT", false, 0));
        _columnsContent.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsContent.put("web_video", new TableInfo.Column("web_video", "TEXT", false, 0));
        _columnsContent.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsContent.put("image_caption", new TableInfo.Column("image_caption", "TEXT", false, 0));
        _columnsContent.put("image_details", new TableInfo.Column("image_details", "TEXT", false, 0));
        _columnsContent.put("audio_details", new TableInfo.Column("audio_details", "TEXT", false, 0));
        _columnsContent.put("video_details", new TableInfo.Column("video_details", "TEXT", false, 0));
        _columnsContent.put("web_image", new TableInfo.Column("web_image", "TEXT", false, 0));
        _columnsContent.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsContent.put("title", new TableInfo.Column("title", "INTEGER", true, 0));
        // The id has key position 1 even though the CREATE statement declares the key as a
        // separate PRIMARY KEY(`id`) clause, because TableInfo records where the column sits in
        // the key, not how the SQL wrote it.
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle content(ug.org.hamwe.digitallearningplatform.models.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // Five columns. `content` is the only NOT NULL INTEGER besides the key.
        final HashMap<String, TableInfo.Column> _columnsContentMedia = new HashMap<String, TableInfo.Column>(5);
        _columnsContentMedia.put("media_file", new TableInfo.Column("media_file", "TEXT", false, 0));
        _columnsContentMedia.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
        _columnsContentMedia.put("local_file", new TableInfo.Column("local_file", "TEXT", false, 0));
        _columnsContentMedia.put("content", new TableInfo.Column("content", "INTEGER", true, 0));
        _columnsContentMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentMedia = new TableInfo("content_media", _columnsContentMedia, _foreignKeysContentMedia, _indicesContentMedia);
        final TableInfo _existingContentMedia = TableInfo.read(_db, "content_media");
        if (! _infoContentMedia.equals(_existingContentMedia)) {
          throw new IllegalStateException("Migration didn't properly handle content_media(ug.org.hamwe.digitallearningplatform.models.ContentMedia).\n"
                  + " Expected:\n" + _infoContentMedia + "\n"
                  + " Found:\n" + _existingContentMedia);
        }
        // Smallest table, with two columns: the AUTOINCREMENT key and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle product(ug.org.hamwe.digitallearningplatform.models.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // The capacity 18 equals the columns put below. Here `trainer` and `farmer` are nullable
        // TEXT, whereas the farmer table stores `trainer` as NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(18);
        _columnsSession.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0));
        _columnsSession.put("group_code", new TableInfo.Column("group_code", "TEXT", false, 0));
        _columnsSession.put("trainer", new TableInfo.Column("trainer", "TEXT", false, 0));
        _columnsSession.put("farmer", new TableInfo.Column("farmer", "TEXT", false, 0));
        _columnsSession.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSession.put("module", new TableInfo.Column("module", "INTEGER", true, 0));
        _columnsSession.put("language", new TableInfo.Column("language", "INTEGER", true, 0));
        _columnsSession.put("activity", new TableInfo.Column("activity", "TEXT", false, 0));
        // REAL with NOT NULL. An existing column of another affinity, or one that allows NULL,
        // fails the comparison.
        _columnsSession.put("quiz_score", new TableInfo.Column("quiz_score", "REAL", true, 0));
        _columnsSession.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0));
        _columnsSession.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsSession.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0));
        _columnsSession.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        _columnsSession.put("gps", new TableInfo.Column("gps", "TEXT", false, 0));
        _columnsSession.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0));
        _columnsSession.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0));
        _columnsSession.put("is_trainer", new TableInfo.Column("is_trainer", "INTEGER", true, 0));
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          throw new IllegalStateException("Migration didn't properly handle session(ug.org.hamwe.digitallearningplatform.models.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Here `session` is NOT NULL INTEGER, whereas the feedback table keeps `session` as
        // nullable TEXT. Each table is checked against its own declaration.
        final HashMap<String, TableInfo.Column> _columnsTrainingLog = new HashMap<String, TableInfo.Column>(6);
        _columnsTrainingLog.put("session", new TableInfo.Column("session", "INTEGER", true, 0));
        _columnsTrainingLog.put("topic", new TableInfo.Column("topic", "INTEGER", true, 0));
        _columnsTrainingLog.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0));
        _columnsTrainingLog.put("transaction_reference", new TableInfo.Column("transaction_reference", "TEXT", false, 0));
        _columnsTrainingLog.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0));
        _columnsTrainingLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainingLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainingLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainingLog = new TableInfo("training_log", _columnsTrainingLog, _foreignKeysTrainingLog, _indicesTrainingLog);
        final TableInfo _existingTrainingLog = TableInfo.read(_db, "training_log");
        if (! _infoTrainingLog.equals(_existingTrainingLog)) {
          throw new IllegalStateException("Migration didn't properly handle training_log(ug.org.hamwe.digitallearningplatform.models.TrainingLog).\n"
                  + " Expected:\n" + _infoTrainingLog + "\n"
                  + " Found:\n" + _existingTrainingLog);
        }
        // Question rows carry a NOT NULL `topic` and `sequence`, with a plain INTEGER key that is
        // not AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(4);
        _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsQuestion.put("topic", new TableInfo.Column("topic", "INTEGER", true, 0));
        _columnsQuestion.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          throw new IllegalStateException("Migration didn't properly handle question(ug.org.hamwe.digitallearningplatform.models.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Six columns. `correct` and `is_sync` are NOT NULL INTEGER. The answer text and the
        // explanation are nullable.
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(6);
        _columnsAnswer.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsAnswer.put("question", new TableInfo.Column("question", "INTEGER", true, 0));
        _columnsAnswer.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0));
        _columnsAnswer.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0));
        _columnsAnswer.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0));
        _columnsAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswer = new TableInfo("answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
        final TableInfo _existingAnswer = TableInfo.read(_db, "answer");
        if (! _infoAnswer.equals(_existingAnswer)) {
          throw new IllegalStateException("Migration didn't properly handle answer(ug.org.hamwe.digitallearningplatform.models.Answer).\n"
                  + " Expected:\n" + _infoAnswer + "\n"
                  + " Found:\n" + _existingAnswer);
        }
        // Three columns with a plain INTEGER key. The language name and code are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSystemLanguage = new HashMap<String, TableInfo.Column>(3);
        _columnsSystemLanguage.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        _columnsSystemLanguage.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsSystemLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemLanguage = new TableInfo("system_language", _columnsSystemLanguage, _foreignKeysSystemLanguage, _indicesSystemLanguage);
        final TableInfo _existingSystemLanguage = TableInfo.read(_db, "system_language");
        if (! _infoSystemLanguage.equals(_existingSystemLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle system_language(ug.org.hamwe.digitallearningplatform.models.SystemLanguage).\n"
                  + " Expected:\n" + _infoSystemLanguage + "\n"
                  + " Found:\n" + _existingSystemLanguage);
        }
        // Same shape as system_language, but with `label` in place of `language`.
        final HashMap<String, TableInfo.Column> _columnsLanguageSetup = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguageSetup.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsLanguageSetup.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        _columnsLanguageSetup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageSetup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageSetup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageSetup = new TableInfo("language_setup", _columnsLanguageSetup, _foreignKeysLanguageSetup, _indicesLanguageSetup);
        final TableInfo _existingLanguageSetup = TableInfo.read(_db, "language_setup");
        if (! _infoLanguageSetup.equals(_existingLanguageSetup)) {
          throw new IllegalStateException("Migration didn't properly handle language_setup(ug.org.hamwe.digitallearningplatform.models.LanguageSetup).\n"
                  + " Expected:\n" + _infoLanguageSetup + "\n"
                  + " Found:\n" + _existingLanguageSetup);
        }
        // Both link ids are NOT NULL INTEGER without foreign keys, so SQLite does not check that
        // the referenced rows exist.
        final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<String, TableInfo.Column>(4);
        _columnsTranslation.put("language_setup_id", new TableInfo.Column("language_setup_id", "INTEGER", true, 0));
        _columnsTranslation.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 0));
        _columnsTranslation.put("translation", new TableInfo.Column("translation", "TEXT", false, 0));
        _columnsTranslation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslation = new TableInfo("translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
        final TableInfo _existingTranslation = TableInfo.read(_db, "translation");
        if (! _infoTranslation.equals(_existingTranslation)) {
          throw new IllegalStateException("Migration didn't properly handle translation(ug.org.hamwe.digitallearningplatform.models.Translation).\n"
                  + " Expected:\n" + _infoTranslation + "\n"
                  + " Found:\n" + _existingTranslation);
        }
        // Last check. If it passes, the method returns normally and the upgrade is accepted.
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(3);
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeedback.put("session", new TableInfo.Column("session", "TEXT", false, 0));
        _columnsFeedback.put("feedback", new TableInfo.Column("feedback", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(_db, "feedback");
        if (! _infoFeedback.equals(_existingFeedback)) {
          throw new IllegalStateException("Migration didn't properly handle feedback(ug.org.hamwe.digitallearningplatform.models.Feedback).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
      }
    }, "8c5cf95138ef781acd23059c2c56020a", "dd792f468cee5ce6b28664eb9cdc0898");
    // The file name comes from the builder configuration. With a null name, the SQLite helper
    // opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied to the builder makes the actual helper. RoomDatabase keeps the result
    // and opens connections through it.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches these 23 table names for changes made through Room. A table that is
   * created but not listed here would never signal observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "farmer","province","district","sector","cell","village","cooperative","farmer_group","language","course","module","title","content","content_media","product","session","training_log","question","answer","system_language","language_setup","translation","feedback");
  }

  /**
   * Deletes all rows from the 23 data tables but keeps the tables and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here may run the create, upgrade and open callbacks first, if
    // the file has not been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base-class transaction is used so Room's own bookkeeping sees it. If any DELETE
      // throws, setTransactionSuccessful is skipped, all deletes roll back, and the exception
      // leaves after the finally block.
      super.beginTransaction();
      // No foreign keys are declared, so the delete order cannot break a constraint.
      _db.execSQL("DELETE FROM `farmer`");
      _db.execSQL("DELETE FROM `province`");
      _db.execSQL("DELETE FROM `district`");
      _db.execSQL("DELETE FROM `sector`");
      _db.execSQL("DELETE FROM `cell`");
      _db.execSQL("DELETE FROM `village`");
      _db.execSQL("DELETE FROM `cooperative`");
      _db.execSQL("DELETE FROM `farmer_group`");
      _db.execSQL("DELETE FROM `language`");
      _db.execSQL("DELETE FROM `course`");
      _db.execSQL("DELETE FROM `module`");
      _db.execSQL("DELETE FROM `title`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `content_media`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `training_log`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `answer`");
      _db.execSQL("DELETE FROM `system_language`");
      _db.execSQL("DELETE FROM `language_setup`");
      _db.execSQL("DELETE FROM `translation`");
      _db.execSQL("DELETE FROM `feedback`");
      // Marks the deletes for commit. The commit itself happens in endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, committing only if
      // setTransactionSuccessful ran.
      super.endTransaction();
      // In WAL mode, a FULL checkpoint copies the log back into the main file, so the VACUUM below
      // works on the current data. The returned cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction. If this call was nested in an outer
      // transaction, the compaction is skipped and only the deletes take place.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read returns quickly once the DAO exists. The
   * second null check inside the lock stops two racing threads from building two instances, and
   * both get the same object.
   */
  @Override
  public FarmerDAO farmerDAO() {
    if (_farmerDAO != null) {
      return _farmerDAO;
    } else {
      synchronized(this) {
        if(_farmerDAO == null) {
          // The DAO is constructed with this database, so its queries use the connection and
          // tracker set up above.
          _farmerDAO = new FarmerDAO_Impl(this);
        }
        return _farmerDAO;
      }
    }
  }

  /**
   * Same locking scheme as farmerDAO. Both lock on this database object, so two threads creating
   * different DAOs for the first time wait on each other briefly.
   */
  @Override
  public ProvinceDAO provinceDAO() {
    if (_provinceDAO != null) {
      return _provinceDAO;
    } else {
      synchronized(this) {
        if(_provinceDAO == null) {
          _provinceDAO = new ProvinceDAO_Impl(this);
        }
        return _provinceDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the product DAO. After the first call, later calls read the volatile
   * field without locking.
   */
  @Override
  public ProductDAO productDAO() {
    if (_productDAO != null) {
      return _productDAO;
    } else {
      synchronized(this) {
        if(_productDAO == null) {
          _productDAO = new ProductDAO_Impl(this);
        }
        return _productDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the district DAO with the same double-checked pattern.
   */
  @Override
  public DistrictDAO districtDAO() {
    if (_districtDAO != null) {
      return _districtDAO;
    } else {
      synchronized(this) {
        if(_districtDAO == null) {
          _districtDAO = new DistrictDAO_Impl(this);
        }
        return _districtDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the sector DAO. The lock is taken only while the field is still
   * null.
   */
  @Override
  public SectorDAO sectorDAO() {
    if (_sectorDAO != null) {
      return _sectorDAO;
    } else {
      synchronized(this) {
        if(_sectorDAO == null) {
          _sectorDAO = new SectorDAO_Impl(this);
        }
        return _sectorDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the cell DAO. Repeated calls return the same instance.
   */
  @Override
  public CellDAO cellDAO() {
    if (_cellDAO != null) {
      return _cellDAO;
    } else {
      synchronized(this) {
        if(_cellDAO == null) {
          _cellDAO = new CellDAO_Impl(this);
        }
        return _cellDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the village DAO with the same double-checked pattern.
   */
  @Override
  public VillageDAO villageDAO() {
    if (_villageDAO != null) {
      return _villageDAO;
    } else {
      synchronized(this) {
        if(_villageDAO == null) {
          _villageDAO = new VillageDAO_Impl(this);
        }
        return _villageDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the cooperative DAO. It is built with this database like the others.
   */
  @Override
  public CooperativeDAO cooperativeDAO() {
    if (_cooperativeDAO != null) {
      return _cooperativeDAO;
    } else {
      synchronized(this) {
        if(_cooperativeDAO == null) {
          _cooperativeDAO = new CooperativeDAO_Impl(this);
        }
        return _cooperativeDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the farmer group DAO. The inner null check keeps it to a single
   * instance.
   */
  @Override
  public FarmerGroupDAO farmerGroupDAO() {
    if (_farmerGroupDAO != null) {
      return _farmerGroupDAO;
    } else {
      synchronized(this) {
        if(_farmerGroupDAO == null) {
          _farmerGroupDAO = new FarmerGroupDAO_Impl(this);
        }
        return _farmerGroupDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the language DAO with the same double-checked pattern.
   */
  @Override
  public LanguageDAO languageDAO() {
    if (_languageDAO != null) {
      return _languageDAO;
    } else {
      synchronized(this) {
        if(_languageDAO == null) {
          _languageDAO = new LanguageDAO_Impl(this);
        }
        return _languageDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the course DAO. The lock is taken only on first use.
   */
  @Override
  public CourseDAO courseDAO() {
    if (_courseDAO != null) {
      return _courseDAO;
    } else {
      synchronized(this) {
        if(_courseDAO == null) {
          _courseDAO = new CourseDAO_Impl(this);
        }
        return _courseDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the module DAO with the same double-checked pattern.
   */
  @Override
  public ModuleDAO moduleDAO() {
    if (_moduleDAO != null) {
      return _moduleDAO;
    } else {
      synchronized(this) {
        if(_moduleDAO == null) {
          _moduleDAO = new ModuleDAO_Impl(this);
        }
        return _moduleDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the title DAO. Repeated calls return the same instance.
   */
  @Override
  public TitleDAO titleDAO() {
    if (_titleDAO != null) {
      return _titleDAO;
    } else {
      synchronized(this) {
        if(_titleDAO == null) {
          _titleDAO = new TitleDAO_Impl(this);
        }
        return _titleDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the content DAO with the same double-checked pattern.
   */
  @Override
  public ContentDAO contentDAO() {
    if (_contentDAO != null) {
      return _contentDAO;
    } else {
      synchronized(this) {
        if(_contentDAO == null) {
          _contentDAO = new ContentDAO_Impl(this);
        }
        return _contentDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the content media DAO. The lock is taken only while the field is
   * null.
   */
  @Override
  public ContentMediaDAO contentMediaDAO() {
    if (_contentMediaDAO != null) {
      return _contentMediaDAO;
    } else {
      synchronized(this) {
        if(_contentMediaDAO == null) {
          _contentMediaDAO = new ContentMediaDAO_Impl(this);
        }
        return _contentMediaDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the session DAO with the same double-checked pattern.
   */
  @Override
  public SessionDAO sessionDAO() {
    if (_sessionDAO != null) {
      return _sessionDAO;
    } else {
      synchronized(this) {
        if(_sessionDAO == null) {
          _sessionDAO = new SessionDAO_Impl(this);
        }
        return _sessionDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the training log DAO. It shares this database's transactions with
   * the other DAOs.
   */
  @Override
  public TrainingLogDAO trainingLogDAO() {
    if (_trainingLogDAO != null) {
      return _trainingLogDAO;
    } else {
      synchronized(this) {
        if(_trainingLogDAO == null) {
          _trainingLogDAO = new TrainingLogDAO_Impl(this);
        }
        return _trainingLogDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the question DAO with the same double-checked pattern.
   */
  @Override
  public QuestionDAO questionDAO() {
    if (_questionDAO != null) {
      return _questionDAO;
    } else {
      synchronized(this) {
        if(_questionDAO == null) {
          _questionDAO = new QuestionDAO_Impl(this);
        }
        return _questionDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the answer DAO. The inner null check keeps it to a single instance.
   */
  @Override
  public AnswerDAO answerDAO() {
    if (_answerDAO != null) {
      return _answerDAO;
    } else {
      synchronized(this) {
        if(_answerDAO == null) {
          _answerDAO = new AnswerDAO_Impl(this);
        }
        return _answerDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the system language DAO with the same double-checked pattern.
   */
  @Override
  public SystemLanguageDAO systemLanguageDAO() {
    if (_systemLanguageDAO != null) {
      return _systemLanguageDAO;
    } else {
      synchronized(this) {
        if(_systemLanguageDAO == null) {
          _systemLanguageDAO = new SystemLanguageDAO_Impl(this);
        }
        return _systemLanguageDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the language setup DAO. Repeated calls return the same instance.
   */
  @Override
  public LanguageSetupDAO languageSetupDAO() {
    if (_languageSetupDAO != null) {
      return _languageSetupDAO;
    } else {
      synchronized(this) {
        if(_languageSetupDAO == null) {
          _languageSetupDAO = new LanguageSetupDAO_Impl(this);
        }
        return _languageSetupDAO;
      }
    }
  }

  /**
   * Lazily creates and caches the translation DAO with the same double-checked pattern.
   */
  @Override
  public TranslationDAO translationDAO() {
    if (_translationDAO != null) {
      return _translationDAO;
    } else {
      synchronized(this) {
        if(_translationDAO == null) {
          _translationDAO = new TranslationDAO_Impl(this);
        }
        return _translationDAO;
      }
    }
  }

  /**
   * Last accessor. It lazily creates and caches the feedback DAO with the same double-checked
   * locking on this database.
   */
  @Override
  public FeedbackDAO feedbackDAO() {
    if (_feedbackDAO != null) {
      return _feedbackDAO;
    } else {
      synchronized(this) {
        if(_feedbackDAO == null) {
          _feedbackDAO = new FeedbackDAO_Impl(this);
        }
        return _feedbackDAO;
      }
    }
  }
}
