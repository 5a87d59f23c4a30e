package com.teltatix.app.room.database;

import app.local.dao.LineOfCreditDao;
import app.local.dao.LineOfCreditStore;
import app.local.dao.LocationDao;
import app.local.dao.LocationStore;
import app.local.dao.NotificationDao;
import app.local.dao.NotificationStore;
import app.local.dao.OnlineOrderStore;
import dao.OpenAppLocationDao;
import app.local.dao.OpenAppLocationStore;
import app.local.dao.OrderDao;
import app.local.dao.ScheduleDaoImpl;
import app.local.dao.ScheduleStore;

import h0.k0_2;

import u4.d_2;
import u4.k_2;
import u4.u_2;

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
 * statements in a, the drop statements in b, the checks in g and the list in d. All four must
 * change together when a table is added or renamed.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter below. The fields are
   * volatile so that the unlocked first read in a getter sees either null or a fully constructed
   * instance.
   */
  public volatile NotificationDao _notificationDao;

  public volatile LineOfCreditDao _lineOfCreditDao;

  public volatile ScheduleDaoImpl _scheduleDao;

  public volatile LocationDao _locationDao;

  public volatile OpenAppLocationDao _openAppLocationDao;

  public volatile OrderDao _onlineOrderDao;

  @Override
  public final z4.c_2 e(final d_2 config) {
    // The first hash string after the callback is the same value that a writes into
    // room_master_table. If one changes, the other must change too, or the stored and expected
    // values differ.
    final u_2 _openCallback = new u_2(config, new u_2.a_2(16) {
      @Override
      public final void a(final a5.c_2 db) {
        // Every statement uses IF NOT EXISTS, so running a on a database that already has some of
        // these tables leaves those tables and their rows untouched.
        db.m("CREATE TABLE IF NOT EXISTS `notificationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `messages` TEXT, `url` TEXT, `timeCreated` TEXT)");
        db.m("CREATE TABLE IF NOT EXISTS `line_of_credit` (`id` TEXT NOT NULL, `status` TEXT, `facilityType` TEXT, `applicationType` TEXT, `kycSubmissionId` TEXT, `lastAppWithMinKyc` INTEGER, `eligibleTieringKyc` INTEGER, `approvedTenor` TEXT, `expiryDate` TEXT, `onboardingStatus` TEXT, `canChangeLimit` INTEGER, `amountRequested` REAL, `tenorRequested` INTEGER, `billingCycleRequested` TEXT, `maxLoanLimit` REAL, `maxLoanTrxAmount` REAL, `currentTrxAmount` REAL, `eligible` INTEGER, `reason` TEXT, `early` INTEGER, `remainingDays` INTEGER, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `schedule` (`active` INTEGER, `ableToSchedule` INTEGER, `early` INTEGER, `expired` INTEGER, `maximumScheduleDate` TEXT, `schedulingId` INTEGER, `ableToTransact` INTEGER, `trxScheduleStatus` TEXT, `scheduleDate` INTEGER, `supplierStatus` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `tblLocation` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `deviceId` TEXT, `latitude` REAL, `longitude` REAL, `radius` REAL, `timestamp` TEXT, `event` TEXT)");
        db.m("CREATE TABLE IF NOT EXISTS `tblLocationWorkerConfig` (`slots` TEXT NOT NULL, `interval` INTEGER NOT NULL, `priorityCode` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.m("CREATE TABLE IF NOT EXISTS `tbl_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `orderId` INTEGER, `supplierStatus` TEXT, `ableToTransact` INTEGER, `handshakeId` TEXT, `trxScheduleStatus` TEXT, `scheduleDate` INTEGER, `schedulingActive` INTEGER, `expired` INTEGER)");
        db.m("CREATE TABLE IF NOT EXISTS `tblOpenAppLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL, `longitude` REAL, `timestamp` TEXT)");
        // The fixed id 42 makes INSERT OR REPLACE overwrite the single row each time a runs,
        // instead of adding another row.
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41580d9cc3add9c56353959a8c6baf59')");
      }

      @Override
      public final void b(final a5.c_2 db) {
        // Drops exactly the seven tables that a creates. room_master_table is not dropped.
        db.m("DROP TABLE IF EXISTS `notificationList`");
        db.m("DROP TABLE IF EXISTS `line_of_credit`");
        db.m("DROP TABLE IF EXISTS `schedule`");
        db.m("DROP TABLE IF EXISTS `tblLocation`");
        db.m("DROP TABLE IF EXISTS `tblLocationWorkerConfig`");
        db.m("DROP TABLE IF EXISTS `tbl_order`");
        db.m("DROP TABLE IF EXISTS `tblOpenAppLocation`");
        // Entries of g are only dereferenced through getClass; no method of theirs runs here. A
        // null entry throws NullPointerException.
        if (LocalDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.g.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(final a5.c_2 db) {
        // Same pass over g as in b: entries are touched, but no callback on them is invoked.
        if (LocalDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.g.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(final a5.c_2 db) {
        // a is assigned before l runs and before any entry of g receives db. Anything they reach
        // through this database already sees this db.
        LocalDatabase_Impl.this.a = db;
        LocalDatabase_Impl.this.l(db);
        if (LocalDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // Unlike b and c, here each entry of g has its a called with db, in list order.
            LocalDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public final void f(final a5.c_2 db) {
        k0_2.b(db);
      }

      @Override
      public final void e() {
      }

      // Checks the seven tables in creation order and returns at the first mismatch, so later
      // tables go unchecked once one fails. Success, with a null message and true, is returned
      // only when all seven match.
      @Override
      public final u_2.b_2 g(final a5.c_2 db) {
        // Each map is sized to its column count: 5 here, then 21, 11, 8, 4, 9 and 4 for the tables
        // that follow.
        final HashMap<String, w4.a_2.a_3> _columnsNotificationList = new HashMap<String, w4.a_2.a_3>(5);
        // In every column entry, the third argument is true exactly where the create statement
        // says NOT NULL. The fourth argument is 1 for the primary-key column and 0 elsewhere. For
        // example, `slots` in tblLocationWorkerConfig is TEXT NOT NULL and not a key, so its entry
        // has true and 0.
        _columnsNotificationList.put("id", new w4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationList.put("title", new w4.a_2.a_3("title", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("messages", new w4.a_2.a_3("messages", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("url", new w4.a_2.a_3("url", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("timeCreated", new w4.a_2.a_3("timeCreated", "TEXT", false, 0, null, 1));
        // Both sets are empty for every table, matching create statements that declare no foreign
        // keys or indices.
        final HashSet _foreignKeysNotificationList = new HashSet(0);
        final HashSet _indicesNotificationList = new HashSet(0);
        final w4.a_2 _infoNotificationList = new w4.a_2("notificationList", _columnsNotificationList, _foreignKeysNotificationList, _indicesNotificationList);
        final w4.a_2 _existingNotificationList = w4.a_2.a(db, "notificationList");
        // On a mismatch, the message names the table and its entity class, then prints the
        // expected description followed by what was found. The false flag marks the check as
        // failed.
        if (!_infoNotificationList.equals(_existingNotificationList)) {
          return new u_2.b_2("notificationList(com.teltatix.app.network.model.NotificationEntities).\n"
                  + " Expected:\n" + _infoNotificationList + "\n"
                  + " Found:\n" + _existingNotificationList, false);
        }
        final HashMap<String, w4.a_2.a_3> _columnsLineOfCredit = new HashMap<String, w4.a_2.a_3>(21);
        _columnsLineOfCredit.put("id", new w4.a_2.a_3("id", "TEXT", true, 1, null, 1));
        _columnsLineOfCredit.put("status", new w4.a_2.a_3("status", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("facilityType", new w4.a_2.a_3("facilityType", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("applicationType", new w4.a_2.a_3("applicationType", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("kycSubmissionId", new w4.a_2.a_3("kycSubmissionId", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("lastAppWithMinKyc", new w4.a_2.a_3("lastAppWithMinKyc", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("eligibleTieringKyc", new w4.a_2.a_3("eligibleTieringKyc", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("approvedTenor", new w4.a_2.a_3("approvedTenor", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("expiryDate", new w4.a_2.a_3("expiryDate", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("onboardingStatus", new w4.a_2.a_3("onboardingStatus", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("canChangeLimit", new w4.a_2.a_3("canChangeLimit", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("amountRequested", new w4.a_2.a_3("amountRequested", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("tenorRequested", new w4.a_2.a_3("tenorRequested", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("billingCycleRequested", new w4.a_2.a_3("billingCycleRequested", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("maxLoanLimit", new w4.a_2.a_3("maxLoanLimit", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("maxLoanTrxAmount", new w4.a_2.a_3("maxLoanTrxAmount", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("currentTrxAmount", new w4.a_2.a_3("currentTrxAmount", "REAL", false, 0, null, 1));
        _columnsLineOfCredit.put("eligible", new w4.a_2.a_3("eligible", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("reason", new w4.a_2.a_3("reason", "TEXT", false, 0, null, 1));
        _columnsLineOfCredit.put("early", new w4.a_2.a_3("early", "INTEGER", false, 0, null, 1));
        _columnsLineOfCredit.put("remainingDays", new w4.a_2.a_3("remainingDays", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysLineOfCredit = new HashSet(0);
        final HashSet _indicesLineOfCredit = new HashSet(0);
        final w4.a_2 _infoLineOfCredit = new w4.a_2("line_of_credit", _columnsLineOfCredit, _foreignKeysLineOfCredit, _indicesLineOfCredit);
        final w4.a_2 _existingLineOfCredit = w4.a_2.a(db, "line_of_credit");
        if (!_infoLineOfCredit.equals(_existingLineOfCredit)) {
          return new u_2.b_2("line_of_credit(com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity).\n"
                  + " Expected:\n" + _infoLineOfCredit + "\n"
                  + " Found:\n" + _existingLineOfCredit, false);
        }
        final HashMap<String, w4.a_2.a_3> _columnsSchedule = new HashMap<String, w4.a_2.a_3>(11);
        _columnsSchedule.put("active", new w4.a_2.a_3("active", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("ableToSchedule", new w4.a_2.a_3("ableToSchedule", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("early", new w4.a_2.a_3("early", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("expired", new w4.a_2.a_3("expired", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("maximumScheduleDate", new w4.a_2.a_3("maximumScheduleDate", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("schedulingId", new w4.a_2.a_3("schedulingId", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("ableToTransact", new w4.a_2.a_3("ableToTransact", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("trxScheduleStatus", new w4.a_2.a_3("trxScheduleStatus", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("scheduleDate", new w4.a_2.a_3("scheduleDate", "INTEGER", false, 0, null, 1));
        _columnsSchedule.put("supplierStatus", new w4.a_2.a_3("supplierStatus", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("id", new w4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysSchedule = new HashSet(0);
        final HashSet _indicesSchedule = new HashSet(0);
        final w4.a_2 _infoSchedule = new w4.a_2("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final w4.a_2 _existingSchedule = w4.a_2.a(db, "schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new u_2.b_2("schedule(com.teltatix.app.network.model.schedule.ScheduleEntity).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule, false);
        }
        final HashMap<String, w4.a_2.a_3> _columnsTblLocation = new HashMap<String, w4.a_2.a_3>(8);
        _columnsTblLocation.put("primaryKey", new w4.a_2.a_3("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsTblLocation.put("id", new w4.a_2.a_3("id", "TEXT", false, 0, null, 1));
        _columnsTblLocation.put("deviceId", new w4.a_2.a_3("deviceId", "TEXT", false, 0, null, 1));
        _columnsTblLocation.put("latitude", new w4.a_2.a_3("latitude", "REAL", false, 0, null, 1));
        _columnsTblLocation.put("longitude", new w4.a_2.a_3("longitude", "REAL", false, 0, null, 1));
        _columnsTblLocation.put("radius", new w4.a_2.a_3("radius", "REAL", false, 0, null, 1));
        _columnsTblLocation.put("timestamp", new w4.a_2.a_3("timestamp", "TEXT", false, 0, null, 1));
        _columnsTblLocation.put("event", new w4.a_2.a_3("event", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblLocation = new HashSet(0);
        final HashSet _indicesTblLocation = new HashSet(0);
        final w4.a_2 _infoTblLocation = new w4.a_2("tblLocation", _columnsTblLocation, _foreignKeysTblLocation, _indicesTblLocation);
        final w4.a_2 _existingTblLocation = w4.a_2.a(db, "tblLocation");
        if (!_infoTblLocation.equals(_existingTblLocation)) {
          return new u_2.b_2("tblLocation(com.teltatix.app.network.model.location.LocationEntry).\n"
                  + " Expected:\n" + _infoTblLocation + "\n"
                  + " Found:\n" + _existingTblLocation, false);
        }
        final HashMap<String, w4.a_2.a_3> _columnsTblLocationWorkerConfig = new HashMap<String, w4.a_2.a_3>(4);
        // All four columns of tblLocationWorkerConfig are NOT NULL in the create statement, so all
        // four carry true. `id` is the key but has no AUTOINCREMENT there.
        _columnsTblLocationWorkerConfig.put("slots", new w4.a_2.a_3("slots", "TEXT", true, 0, null, 1));
        _columnsTblLocationWorkerConfig.put("interval", new w4.a_2.a_3("interval", "INTEGER", true, 0, null, 1));
        _columnsTblLocationWorkerConfig.put("priorityCode", new w4.a_2.a_3("priorityCode", "INTEGER", true, 0, null, 1));
        _columnsTblLocationWorkerConfig.put("id", new w4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysTblLocationWorkerConfig = new HashSet(0);
        final HashSet _indicesTblLocationWorkerConfig = new HashSet(0);
        final w4.a_2 _infoTblLocationWorkerConfig = new w4.a_2("tblLocationWorkerConfig", _columnsTblLocationWorkerConfig, _foreignKeysTblLocationWorkerConfig, _indicesTblLocationWorkerConfig);
        final w4.a_2 _existingTblLocationWorkerConfig = w4.a_2.a(db, "tblLocationWorkerConfig");
        if (!_infoTblLocationWorkerConfig.equals(_existingTblLocationWorkerConfig)) {
          return new u_2.b_2("tblLocationWorkerConfig(com.teltatix.app.geolocation.location.GeoLocationConfigEntry).\n"
                  + " Expected:\n" + _infoTblLocationWorkerConfig + "\n"
                  + " Found:\n" + _existingTblLocationWorkerConfig, false);
        }
        final HashMap<String, w4.a_2.a_3> _columnsTblOrder = new HashMap<String, w4.a_2.a_3>(9);
        // This is the only primary key built with false in the third argument. It matches the
        // tbl_order create statement, where `id` is AUTOINCREMENT but has no NOT NULL.
        _columnsTblOrder.put("id", new w4.a_2.a_3("id", "INTEGER", false, 1, null, 1));
        _columnsTblOrder.put("orderId", new w4.a_2.a_3("orderId", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("supplierStatus", new w4.a_2.a_3("supplierStatus", "TEXT", false, 0, null, 1));
        _columnsTblOrder.put("ableToTransact", new w4.a_2.a_3("ableToTransact", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("handshakeId", new w4.a_2.a_3("handshakeId", "TEXT", false, 0, null, 1));
        _columnsTblOrder.put("trxScheduleStatus", new w4.a_2.a_3("trxScheduleStatus", "TEXT", false, 0, null, 1));
        _columnsTblOrder.put("scheduleDate", new w4.a_2.a_3("scheduleDate", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("schedulingActive", new w4.a_2.a_3("schedulingActive", "INTEGER", false, 0, null, 1));
        _columnsTblOrder.put("expired", new w4.a_2.a_3("expired", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTblOrder = new HashSet(0);
        final HashSet _indicesTblOrder = new HashSet(0);
        final w4.a_2 _infoTblOrder = new w4.a_2("tbl_order", _columnsTblOrder, _foreignKeysTblOrder, _indicesTblOrder);
        final w4.a_2 _existingTblOrder = w4.a_2.a(db, "tbl_order");
        if (!_infoTblOrder.equals(_existingTblOrder)) {
          return new u_2.b_2("tbl_order(com.teltatix.app.network.model.order.OnlineOrderEntity).\n"
                  + " Expected:\n" + _infoTblOrder + "\n"
                  + " Found:\n" + _existingTblOrder, false);
        }
        final HashMap<String, w4.a_2.a_3> _columnsTblOpenAppLocation = new HashMap<String, w4.a_2.a_3>(4);
        _columnsTblOpenAppLocation.put("id", new w4.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        _columnsTblOpenAppLocation.put("latitude", new w4.a_2.a_3("latitude", "REAL", false, 0, null, 1));
        _columnsTblOpenAppLocation.put("longitude", new w4.a_2.a_3("longitude", "REAL", false, 0, null, 1));
        _columnsTblOpenAppLocation.put("timestamp", new w4.a_2.a_3("timestamp", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTblOpenAppLocation = new HashSet(0);
        final HashSet _indicesTblOpenAppLocation = new HashSet(0);
        final w4.a_2 _infoTblOpenAppLocation = new w4.a_2("tblOpenAppLocation", _columnsTblOpenAppLocation, _foreignKeysTblOpenAppLocation, _indicesTblOpenAppLocation);
        final w4.a_2 _existingTblOpenAppLocation = w4.a_2.a(db, "tblOpenAppLocation");
        if (!_infoTblOpenAppLocation.equals(_existingTblOpenAppLocation)) {
          return new u_2.b_2("tblOpenAppLocation(com.teltatix.app.network.model.location.OpenAppLocationEntry).\n"
                  + " Expected:\n" + _infoTblOpenAppLocation + "\n"
                  + " Found:\n" + _existingTblOpenAppLocation, false);
        }
        return new u_2.b_2(null, true);
      }
    }, "41580d9cc3add9c56353959a8c6baf59", "0c04dea9895b782a9031efb45125d69d");
    final z4.c_2.b_2 _sqliteConfig = new z4.c_2.b_2(config.a, config.b, _openCallback, false);
    final z4.c_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * The seven names must match the tables created in a. Both maps are empty, so no shadow tables
   * or views are registered.
   */
  @Override
  public final k_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "notificationList","line_of_credit","schedule","tblLocation","tblLocationWorkerConfig","tbl_order","tblOpenAppLocation");
  }

  /**
   * Ignores autoMigrationSpecs and always returns an empty list. Because it comes from
   * Arrays.asList over an array, the list rejects add and remove.
   */
  @Override
  public final List<v4.a_2> f(final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList(new v4.a_2[0]);
  }

  /**
   * Returns a new empty set on every call, so nothing added by one caller is seen by another.
   */
  @Override
  public final Set<Class<Object>> h() {
    return new HashSet<Class<Object>>();
  }

  /**
   * The keys are the six Store interfaces returned by the getters below, not the DAO classes, and
   * each maps to an empty list. A new map is built on every call.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LineOfCreditStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScheduleStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LocationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OpenAppLocationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OnlineOrderStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns an existing DAO without locking. The
   * second null check under the lock stops two threads that both saw null from building two
   * instances. The five getters below follow the same pattern.
   */
  @Override
  public final LineOfCreditStore lineOfCreditDao() {
    if (_lineOfCreditDao != null) {
      return _lineOfCreditDao;
    } else {
      // All six getters lock on this database object, so first calls to different getters from
      // different threads wait for one another.
      synchronized(this) {
        if(_lineOfCreditDao == null) {
          _lineOfCreditDao = new LineOfCreditDao(this);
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
          _locationDao = new LocationDao(this);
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
          _openAppLocationDao = new OpenAppLocationDao(this);
        }
        return _openAppLocationDao;
      }
    }
  }

  /**
   * Backed by the _onlineOrderDao field, which holds an OrderDao and is returned as an
   * OnlineOrderStore.
   */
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

  /**
   * The field is typed as the concrete ScheduleDaoImpl, while callers receive it only as a
   * ScheduleStore.
   */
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
