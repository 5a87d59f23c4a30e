/*
 * Room database over the seven tables defined in its create statements. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates these tables and stamps the schema
 * hash, and Room calls these methods while opening the file. After that, onOpen installs the
 * database and starts the invalidation tracker. clearAllTables empties every table in one
 * transaction and then compacts the file. The DAO accessors each build one store object lazily and
 * share it among all callers, guarded by double-checked locking on this instance.
 */
package com.teltatix.app.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;

import app.local.dao.LineOfCreditDao_Impl;
import app.local.dao.LineOfCreditStore;
import app.local.dao.LocationDao_Impl;
import app.local.dao.LocationStore;
import app.local.dao.NotificationDao;
import app.local.dao.NotificationStore;
import app.local.dao.OnlineOrderStore;
import app.local.dao.LocationDao2;
import app.local.dao.OpenAppLocationStore;
import app.local.dao.OrderDao;
import app.local.dao.ScheduleDaoImpl;
import app.local.dao.ScheduleStore;



import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of LocalDatabase over seven tables. Table names appear in four places: the create
 * statements in createAllTables, the drop statements in dropAllTables, the checks in
 * onValidateSchema and the list in createInvalidationTracker. All four must
 * change together when a table is added or renamed.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Each DAO field starts null and is filled once by its accessor below. volatile makes the object
   * written inside the synchronized block visible to threads that read the field on the
   * unsynchronized fast path.
   */
  public volatile NotificationDao _notificationDao;

  public volatile LineOfCreditDao_Impl _lineOfCreditDao;

  public volatile ScheduleDaoImpl _scheduleDao;

  public volatile LocationDao_Impl _locationDao;

  /**
   * This field and the next are typed as concrete classes, while their accessors return them
   * through the store interfaces.
   */
  public volatile LocationDao2 _openAppLocationDao;

  public volatile OrderDao _onlineOrderDao;

  /**
   * Builds the SQLite open helper for the configured file name without opening anything; the
   * delegate methods run later, when the helper first opens the database.
   */
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 16 is the schema version. RoomOpenHelper compares it with the version stored in the file to
    // choose between creating and migrating, so any change to the table shapes below must come
    // with a higher version and a way to migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `messages` TEXT, `url` TEXT, `timeCreated` TEXT)");
        // line_of_credit is keyed by a TEXT id with no AUTOINCREMENT, so the caller must supply
        // each id, and rows with the same id conflict on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `line_of_credit` (`id` TEXT NOT NULL, `status` TEXT, `facilityType` TEXT, `applicationType` TEXT, `kycSubmissionId` TEXT, `lastAppWithMinKyc` INTEGER, `eligibleTieringKyc` INTEGER, `approvedTenor` TEXT, `expiryDate` TEXT, `onboardingStatus` TEXT, `canChangeLimit` INTEGER, `amountRequested` REAL, `tenorRequested` INTEGER, `billingCycleRequested` TEXT, `maxLoanLimit` REAL, `maxLoanTrxAmount` REAL, `currentTrxAmount` REAL, `eligible` INTEGER, `reason` TEXT, `early` INTEGER, `remainingDays` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`active` INTEGER, `ableToSchedule` INTEGER, `early` INTEGER, `expired` INTEGER, `maximumScheduleDate` TEXT, `schedulingId` INTEGER, `ableToTransact` INTEGER, `trxScheduleStatus` TEXT, `scheduleDate` INTEGER, `supplierStatus` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // tblLocation uses a separate primaryKey column as its AUTOINCREMENT key, which leaves id
        // as an ordinary nullable TEXT value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tblLocation` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `deviceId` TEXT, `latitude` REAL, `longitude` REAL, `radius` REAL, `timestamp` TEXT, `event` TEXT)");
        // Every column of tblLocationWorkerConfig is NOT NULL and id is a plain INTEGER key, which
        // is why all four entries for this table in onValidateSchema set notNull to true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tblLocationWorkerConfig` (`slots` TEXT NOT NULL, `interval` INTEGER NOT NULL, `priorityCode` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other AUTOINCREMENT keys, the id of tbl_order lacks NOT NULL. Its validation
        // entry therefore sets notNull to false while still giving it primary key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` INTEGER, `supplierStatus` TEXT, `ableToTransact` INTEGER, `handshakeId` TEXT, `trxScheduleStatus` TEXT, `scheduleDate` INTEGER, `schedulingActive` INTEGER, `expired` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tblOpenAppLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL, `timestamp` TEXT)");
        // room_master_table holds a single row with id 42. Its hash string must equal the first
        // hash passed to RoomOpenHelper below, and INSERT OR REPLACE keeps the table at one row if
        // this statement runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41580d9cc3add9c56353959a8c6baf59')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `notificationList`");
        db.execSQL("DROP TABLE IF EXISTS `line_of_credit`");
        db.execSQL("DROP TABLE IF EXISTS `schedule`");
        db.execSQL("DROP TABLE IF EXISTS `tblLocation`");
        db.execSQL("DROP TABLE IF EXISTS `tblLocationWorkerConfig`");
        db.execSQL("DROP TABLE IF EXISTS `tbl_order`");
        db.execSQL("DROP TABLE IF EXISTS `tblOpenAppLocation`");
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        LocalDatabase_Impl.this.mDatabase = db;
        LocalDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationList = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are the name, the declared type, notNull, the primary key position
        // (1 for the single key column, 0 otherwise), the default value and a created-from flag.
        // Entries are keyed by column name, so the put order need not follow the table's column
        // order.
        _columnsNotificationList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("timeCreated", new TableInfo.Column("timeCreated", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared, so empty sets are expected. An index added to
        // this table would make the comparison fail unless it were listed here too.
        final HashSet _foreignKeysNotificationList = new HashSet(0);
        final HashSet _indicesNotificationList = new HashSet(0);
        final TableInfo _infoNotificationList = new TableInfo("notificationList", _columnsNotificationList, _foreignKeysNotificationList, _indicesNotificationList);
        final TableInfo _existingNotificationList = TableInfo.read(db, "notificationList");
        // TableInfo.equals compares the table name, columns, foreign keys and indices, so a change
        // in the type, nullability or key position of any column fails here.
        if (!_infoNotificationList.equals(_existingNotificationList)) {
          // The message starts with the table name and a class path, then prints both TableInfo
          // descriptions so the differing column can be found.
          return new RoomOpenHelper.ValidationResult(false, "notificationList(com.teltatix.app.network.model.NotificationEntities).\n"
                  + " Expected:\n" + _infoNotificationList + "\n"
                  + " Found:\n" + _existingNotificationList);
        }
        // The capacity matches the 21 columns of line_of_credit, and id is the only column with
        // notNull set to true.
        final HashMap<String, TableInfo.Column> _columnsLineOfCredit = new HashMap<String, TableInfo.Column>(21);
        _columnsLineOfCredit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLineOfCredit.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("facilityType", new TableInfo.Column("facilityType", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("applicationType", new TableInfo.Column("applicationType", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("kycSubmissionId", new TableInfo.Column("kycSubmissionId", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("lastAppWithMinKyc", new TableInfo.Column("lastAppWithMinKyc", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("eligibleTieringKyc", new TableInfo.Column("eligibleTieringKyc", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("approvedTenor", new TableInfo.Column("approvedTenor", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("onboardingStatus", new TableInfo.Column("onboardingStatus", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("canChangeLimit", new TableInfo.Column("canChangeLimit", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("amountRequested", new TableInfo.Column("amountRequested", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("tenorRequested", new TableInfo.Column("tenorRequested", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("billingCycleRequested", new TableInfo.Column("billingCycleRequested", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("maxLoanLimit", new TableInfo.Column("maxLoanLimit", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("maxLoanTrxAmount", new TableInfo.Column("maxLoanTrxAmount", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("currentTrxAmount", new TableInfo.Column("currentTrxAmount", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("eligible", new TableInfo.Column("eligible", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("early", new TableInfo.Column("early", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("remainingDays", new TableInfo.Column("remainingDays", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysLineOfCredit = new HashSet(0);
        final HashSet _indicesLineOfCredit = new HashSet(0);
        final TableInfo _infoLineOfCredit = new TableInfo("line_of_credit", _columnsLineOfCredit, _foreignKeysLineOfCredit, _indicesLineOfCredit);
        final TableInfo _existingLineOfCredit = TableInfo.read(db, "line_of_credit");
        if (!_infoLineOfCredit.equals(_existingLineOfCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "line_of_credit(com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity).\n"
                  + " Expected:\n" + _infoLineOfCredit + "\n"
                  + " Found:\n" + _existingLineOfCredit);
        }
        // Of the eleven columns, id is the only one that is not null and the only primary key, so
        // every other column here may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(11);
        _columnsSchedule.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("ableToSchedule", new TableInfo.Column("ableToSchedule", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("early", new TableInfo.Column("early", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("expired", new TableInfo.Column("expired", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("maximumScheduleDate", new TableInfo.Column("maximumScheduleDate", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("schedulingId", new TableInfo.Column("schedulingId", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("ableToTransact", new TableInfo.Column("ableToTransact", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("trxScheduleStatus", new TableInfo.Column("trxScheduleStatus", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("scheduleDate", new TableInfo.Column("scheduleDate", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("supplierStatus", new TableInfo.Column("supplierStatus", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysSchedule = new HashSet(0);
        final HashSet _indicesSchedule = new HashSet(0);
        final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(db, "schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule(com.teltatix.app.network.model.schedule.ScheduleEntity).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        final HashMap<String, TableInfo.Column> _columnsTblLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsTblLocation.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsTblLocation.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsTblLocation.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsTblLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsTblLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsTblLocation.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, 1));
        _columnsTblLocation.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        _columnsTblLocation.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblLocation = new HashSet(0);
        final HashSet _indicesTblLocation = new HashSet(0);
        final TableInfo _infoTblLocation = new TableInfo("tblLocation", _columnsTblLocation, _foreignKeysTblLocation, _indicesTblLocation);
        final TableInfo _existingTblLocation = TableInfo.read(db, "tblLocation");
        if (!_infoTblLocation.equals(_existingTblLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "tblLocation(com.teltatix.app.network.model.location.LocationEntry).\n"
                  + " Expected:\n" + _infoTblLocation + "\n"
                  + " Found:\n" + _existingTblLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsTblLocationWorkerConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsTblLocationWorkerConfig.put("slots", new TableInfo.Column("slots", "TEXT", true, 0, null, 1));
        _columnsTblLocationWorkerConfig.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, 1));
        _columnsTblLocationWorkerConfig.put("priorityCode", new TableInfo.Column("priorityCode", "INTEGER", true, 0, null, 1));
        _columnsTblLocationWorkerConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTblLocationWorkerConfig = new HashSet(0);
        final HashSet _indicesTblLocationWorkerConfig = new HashSet(0);
        final TableInfo _infoTblLocationWorkerConfig = new TableInfo("tblLocationWorkerConfig", _columnsTblLocationWorkerConfig, _foreignKeysTblLocationWorkerConfig, _indicesTblLocationWorkerConfig);
        final TableInfo _existingTblLocationWorkerConfig = TableInfo.read(db, "tblLocationWorkerConfig");
        if (!_infoTblLocationWorkerConfig.equals(_existingTblLocationWorkerConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tblLocationWorkerConfig(com.teltatix.app.geolocation.location.GeoLocationConfigEntry).\n"
                  + " Expected:\n" + _infoTblLocationWorkerConfig + "\n"
                  + " Found:\n" + _existingTblLocationWorkerConfig);
        }
        final HashMap<String, TableInfo.Column> _columnsTblOrder = new HashMap<String, TableInfo.Column>(9);
        _columnsTblOrder.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTblOrder.put("orderId", new TableInfo.Column("orderId", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("supplierStatus", new TableInfo.Column("supplierStatus", "TEXT", false, 0, null, 1));
        _columnsTblOrder.put("ableToTransact", new TableInfo.Column("ableToTransact", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("handshakeId", new TableInfo.Column("handshakeId", "TEXT", false, 0, null, 1));
        _columnsTblOrder.put("trxScheduleStatus", new TableInfo.Column("trxScheduleStatus", "TEXT", false, 0, null, 1));
        _columnsTblOrder.put("scheduleDate", new TableInfo.Column("scheduleDate", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("schedulingActive", new TableInfo.Column("schedulingActive", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("expired", new TableInfo.Column("expired", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTblOrder = new HashSet(0);
        final HashSet _indicesTblOrder = new HashSet(0);
        final TableInfo _infoTblOrder = new TableInfo("tbl_order", _columnsTblOrder, _foreignKeysTblOrder, _indicesTblOrder);
        final TableInfo _existingTblOrder = TableInfo.read(db, "tbl_order");
        if (!_infoTblOrder.equals(_existingTblOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_order(com.teltatix.app.network.model.order.OnlineOrderEntity).\n"
                  + " Expected:\n" + _infoTblOrder + "\n"
                  + " Found:\n" + _existingTblOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsTblOpenAppLocation = new HashMap<String, TableInfo.Column>(4);
        _columnsTblOpenAppLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTblOpenAppLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsTblOpenAppLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsTblOpenAppLocation.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblOpenAppLocation = new HashSet(0);
        final HashSet _indicesTblOpenAppLocation = new HashSet(0);
        final TableInfo _infoTblOpenAppLocation = new TableInfo("tblOpenAppLocation", _columnsTblOpenAppLocation, _foreignKeysTblOpenAppLocation, _indicesTblOpenAppLocation);
        final TableInfo _existingTblOpenAppLocation = TableInfo.read(db, "tblOpenAppLocation");
        if (!_infoTblOpenAppLocation.equals(_existingTblOpenAppLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "tblOpenAppLocation(com.teltatix.app.network.model.location.OpenAppLocationEntry).\n"
                  + " Expected:\n" + _infoTblOpenAppLocation + "\n"
                  + " Found:\n" + _existingTblOpenAppLocation);
        }
        // Reached only when all seven tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41580d9cc3add9c56353959a8c6baf59", "0c04dea9895b782a9031efb45125d69d");
    // Builds the platform helper from the file name in config, with the RoomOpenHelper as its
    // callback, so the create, validate and open steps above run through the factory supplied in
    // the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notificationList`");
      _db.execSQL("DELETE FROM `line_of_credit`");
      _db.execSQL("DELETE FROM `schedule`");
      _db.execSQL("DELETE FROM `tblLocation`");
      _db.execSQL("DELETE FROM `tblLocationWorkerConfig`");
      _db.execSQL("DELETE FROM `tbl_order`");
      _db.execSQL("DELETE FROM `tblOpenAppLocation`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the log into the main database file, so the following VACUUM
      // rebuilds it from the cleared contents. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!super.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notificationList","line_of_credit","schedule","tblLocation","tblLocationWorkerConfig","tbl_order","tblOpenAppLocation");
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LineOfCreditStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScheduleStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LocationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OpenAppLocationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OnlineOrderStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final LineOfCreditStore lineOfCreditDao() {
    if (_lineOfCreditDao != null) {
      return _lineOfCreditDao;
    } else {
      synchronized(this) {
        if(_lineOfCreditDao == null) {
          _lineOfCreditDao = new LineOfCreditDao_Impl(this);
        }
        return _lineOfCreditDao;
      }
    }
  }

  @Override
  public final LocationStore locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public final NotificationStore notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public final OpenAppLocationStore openAppLocationDao() {
    if (_openAppLocationDao != null) {
      return _openAppLocationDao;
    } else {
      synchronized(this) {
        if(_openAppLocationDao == null) {
          _openAppLocationDao = new LocationDao2(this);
        }
        return _openAppLocationDao;
      }
    }
  }

  @Override
  public final OnlineOrderStore onlineOrderDao() {
    if (_onlineOrderDao != null) {
      return _onlineOrderDao;
    } else {
      synchronized(this) {
        if(_onlineOrderDao == null) {
          _onlineOrderDao = new OrderDao(this);
        }
        return _onlineOrderDao;
      }
    }
  }

  @Override
  public final ScheduleStore scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDaoImpl(this);
        }
        return _scheduleDao;
      }
    }
  }
}
