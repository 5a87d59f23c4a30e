/*
 * Persists a single schedule record through Room. The insert adapter writes entities with INSERT
 * OR REPLACE, the update adapter rewrites the row matched by id, the shared delete statement
 * empties the table, and reads map the first row back into a ScheduleEntity. Booleans travel as
 * nullable 0/1 integers, and the schedule date passes through one shared DateConverter in both
 * directions. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction. observeSchedule hands the same read
 * query to ScheduleQueryCallable, which uses this object's database and converter, so the Flow
 * re-reads the row whenever the schedule table changes.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import com.teltatix.app.network.model.schedule.DateConverter;
import com.teltatix.app.network.model.schedule.ScheduleEntity;



import java.util.Date;


/**
 * All reads use SELECT * ... LIMIT 1, so callers only ever see one row, even if the table holds
 * several.
 */
public final class ScheduleDaoImpl implements ScheduleStore {
    /**
     * Public so ScheduleQueryCallable can run its query against the same database.
     */
    public final RoomDatabase database;
    /**
     * Writes with INSERT OR REPLACE and is used only by saveSchedule.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Updates the row whose id matches the entity and is used only by updateSchedule.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Compiled once and reused by clearSchedule through acquire and release.
     */
    public final DeleteAllStatement deleteAllStatement;
    /**
     * One converter instance is shared by both adapters, getSchedule and ScheduleQueryCallable, so
     * dates are encoded and decoded the same way everywhere.
     */
    public final DateConverter dateConverter;

    /**
     * Builds both adapters as anonymous classes on this database; their bind methods reach the
     * converter through ScheduleDaoImpl.this when they run.
     */
    public ScheduleDaoImpl(RoomDatabase database) {
        this.dateConverter = new DateConverter();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                ScheduleEntity entity = (ScheduleEntity) item;
                // Booleans are stored as 0/1, a null value stays NULL
                Integer active;
                if (entity.getActive() == null) {
                    active = null;
                } else {
                    active = entity.getActive() ? 1 : 0;
                }

                if (active == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) active);
                }

                Integer ableToSchedule;
                if (entity.getAbleToSchedule() == null) {
                    ableToSchedule = null;
                } else {
                    ableToSchedule = entity.getAbleToSchedule() ? 1 : 0;
                }

                if (ableToSchedule == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) ableToSchedule);
                }

                Integer early;
                if (entity.getEarly() == null) {
                    early = null;
                } else {
                    early = entity.getEarly() ? 1 : 0;
                }

                if (early == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) early);
                }

                Integer expired;
                if (entity.getExpired() == null) {
                    expired = null;
                } else {
                    expired = entity.getExpired() ? 1 : 0;
                }

                if (expired == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) expired);
                }

                // Nullable strings are bound unchanged, and null becomes SQL NULL rather than an
                // empty string.
                if (entity.getMaximumScheduleDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMaximumScheduleDate());
                }

                // The boxed schedulingId is widened to long for binding, and a null id stays NULL.
                if (entity.getSchedulingId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) entity.getSchedulingId());
                }

                // Same 0/1 mapping as above, written with a default of null instead of an else
                // branch.
                Integer ableToTransact = null;
                if (entity.getAbleToTransact() != null) {
                    ableToTransact = entity.getAbleToTransact() ? 1 : 0;
                }

                if (ableToTransact == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) ableToTransact);
                }

                if (entity.getTrxScheduleStatus() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTrxScheduleStatus());
                }

                // The shared converter turns the Date into a Long; a null result binds NULL, so
                // the stored column can be empty.
                Long timestamp = ScheduleDaoImpl.this.dateConverter.dateToTimestamp(entity.getScheduleDate());
                if (timestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) timestamp);
                }

                if (entity.getSupplierStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSupplierStatus());
                }

                // The id is a primitive int, so it is always bound; the query's nullif then
                // decides whether it is stored.
                statement.bindLong(11, (long) entity.getId());
            }

            @Override
            public final String createQuery() {
                // nullif(?, 0) inserts an entity with id 0 with a NULL id instead of 0. A non-zero
                // id such as 7 is written as 7 and, under INSERT OR REPLACE, replaces a
                // conflicting row instead of failing.
                return "INSERT OR REPLACE INTO `schedule` (`active`,`ableToSchedule`,`early`,`expired`,`maximumScheduleDate`,`schedulingId`,`ableToTransact`,`trxScheduleStatus`,`scheduleDate`,`supplierStatus`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                // Binds the same ten value columns in the same positions as the insert adapter,
                // then binds the id twice.
                ScheduleEntity entity = (ScheduleEntity) item;
                Integer active;
                if (entity.getActive() == null) {
                    active = null;
                } else {
                    active = entity.getActive() ? 1 : 0;
                }

                if (active == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) active);
                }

                Integer ableToSchedule;
                if (entity.getAbleToSchedule() == null) {
                    ableToSchedule = null;
                } else {
                    ableToSchedule = entity.getAbleToSchedule() ? 1 : 0;
                }

                if (ableToSchedule == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, (long) ableToSchedule);
                }

                Integer early;
                if (entity.getEarly() == null) {
                    early = null;
                } else {
                    early = entity.getEarly() ? 1 : 0;
                }

                if (early == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, (long) early);
                }

                Integer expired;
                if (entity.getExpired() == null) {
                    expired = null;
                } else {
                    expired = entity.getExpired() ? 1 : 0;
                }

                if (expired == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) expired);
                }

                if (entity.getMaximumScheduleDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMaximumScheduleDate());
                }

                if (entity.getSchedulingId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) entity.getSchedulingId());
                }

                Integer ableToTransact = null;
                if (entity.getAbleToTransact() != null) {
                    ableToTransact = entity.getAbleToTransact() ? 1 : 0;
                }

                if (ableToTransact == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) ableToTransact);
                }

                if (entity.getTrxScheduleStatus() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTrxScheduleStatus());
                }

                Long timestamp = ScheduleDaoImpl.this.dateConverter.dateToTimestamp(entity.getScheduleDate());
                if (timestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, (long) timestamp);
                }

                if (entity.getSupplierStatus() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSupplierStatus());
                }

                // Position 11 sets id and position 12 selects the row, and both receive the same
                // value. With id 7 the statement ends in `id` = 7 WHERE `id` = 7, so the key never
                // changes.
                statement.bindLong(11, (long) entity.getId());
                statement.bindLong(12, (long) entity.getId());
            }

            @Override
            public final String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict; if no row has the
                // given id, nothing is changed and no error is raised.
                return "UPDATE OR ABORT `schedule` SET `active` = ?,`ableToSchedule` = ?,`early` = ?,`expired` = ?,`maximumScheduleDate` = ?,`schedulingId` = ?,`ableToTransact` = ?,`trxScheduleStatus` = ?,`scheduleDate` = ?,`supplierStatus` = ?,`id` = ? WHERE `id` = ?";
            }
        };
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final void clearSchedule() {
        // Throws if called from within a suspending coroutine transaction, which Room forbids for
        // these blocking calls.
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE; each acquire is paired with the release in the finally
        // block.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            // Deletes every row; on an empty table it simply affects zero rows.
            statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this is skipped and endTransaction rolls the delete
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends so the next clearSchedule can reuse the same
            // statement.
            this.deleteAllStatement.release(statement);
        }

    }

    @Override
    public final Flow observeSchedule() {
        // The query has no bind arguments, hence 0. It is not released here, because the callable
        // owns it and releases it when finalized.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM schedule LIMIT 1", 0);
        // false means each run is not wrapped in a transaction. The table array makes Room re-run
        // the callable whenever schedule is invalidated, for example after saveSchedule,
        // updateSchedule or clearSchedule commits; an empty table emits null.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"schedule"}, new ScheduleQueryCallable(this, sql));
    }

    @Override
    public final void updateSchedule(ScheduleEntity scheduleEntity) {
        this.database.assertNotSuspendingTransaction();
        // Wraps the single update so that a thrown constraint error rolls it back.
        this.database.beginTransaction();

        try {
            // handle() takes the statement, binds the entity, runs the update and returns the
            // statement to the adapter, even if binding or execution throws.
            this.updateAdapter.handle(scheduleEntity);

            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final ScheduleEntity getSchedule() {
        // Room pools these query objects; the release in the finally block returns this one after
        // the cursor is closed.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM schedule LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        // Runs on the calling thread, and because of LIMIT 1 at most one row comes back.
        Cursor query = DBUtil.query(this.database, sql, false, null);

        ScheduleEntity result;
        try {
            // Column indexes are looked up by name, so the mapping does not depend on column
            // order; a missing column throws.
            int active = CursorUtil.getColumnIndexOrThrow(query, "active");
            int ableToSchedule = CursorUtil.getColumnIndexOrThrow(query, "ableToSchedule");
            int early = CursorUtil.getColumnIndexOrThrow(query, "early");
            int expired = CursorUtil.getColumnIndexOrThrow(query, "expired");
            int maximumScheduleDate = CursorUtil.getColumnIndexOrThrow(query, "maximumScheduleDate");
            int schedulingId = CursorUtil.getColumnIndexOrThrow(query, "schedulingId");
            int ableToTransact = CursorUtil.getColumnIndexOrThrow(query, "ableToTransact");
            int trxScheduleStatus = CursorUtil.getColumnIndexOrThrow(query, "trxScheduleStatus");
            int timestamp = CursorUtil.getColumnIndexOrThrow(query, "scheduleDate");
            int supplierStatus = CursorUtil.getColumnIndexOrThrow(query, "supplierStatus");
            int id = CursorUtil.getColumnIndexOrThrow(query, "id");
            // An empty table leaves moveToFirst false, and the method then returns null.
            if (query.moveToFirst()) {
                Integer activeValue;
                if (query.isNull(active)) {
                    activeValue = null;
                } else {
                    activeValue = query.getInt(active);
                }

                // Any non-zero integer reads back as true: 1 gives true, 0 gives false and NULL
                // gives null, so values written by the adapters round-trip exactly.
                Boolean isActive = activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0);

                Integer ableToScheduleValue;
                if (query.isNull(ableToSchedule)) {
                    ableToScheduleValue = null;
                } else {
                    ableToScheduleValue = query.getInt(ableToSchedule);
                }

                Boolean isAbleToSchedule = ableToScheduleValue == null ? null : Boolean.valueOf(ableToScheduleValue.intValue() != 0);

                Integer earlyValue;
                if (query.isNull(early)) {
                    earlyValue = null;
                } else {
                    earlyValue = query.getInt(early);
                }

                Boolean isEarly = earlyValue == null ? null : Boolean.valueOf(earlyValue.intValue() != 0);

                Integer expiredValue;
                if (query.isNull(expired)) {
                    expiredValue = null;
                } else {
                    expiredValue = query.getInt(expired);
                }

                Boolean isExpired = expiredValue == null ? null : Boolean.valueOf(expiredValue.intValue() != 0);

                String maximumScheduleDateValue;
                if (query.isNull(maximumScheduleDate)) {
                    maximumScheduleDateValue = null;
                } else {
                    maximumScheduleDateValue = query.getString(maximumScheduleDate);
                }

                Integer schedulingIdValue;
                if (query.isNull(schedulingId)) {
                    schedulingIdValue = null;
                } else {
                    // Read as int, matching the Integer it was bound from.
                    schedulingIdValue = query.getInt(schedulingId);
                }

                Integer ableToTransactValue;
                if (query.isNull(ableToTransact)) {
                    ableToTransactValue = null;
                } else {
                    ableToTransactValue = query.getInt(ableToTransact);
                }

                Boolean isAbleToTransact = ableToTransactValue == null ? null : Boolean.valueOf(ableToTransactValue.intValue() != 0);

                String trxScheduleStatusValue;
                if (query.isNull(trxScheduleStatus)) {
                    trxScheduleStatusValue = null;
                } else {
                    trxScheduleStatusValue = query.getString(trxScheduleStatus);
                }

                Long scheduleDate;
                if (query.isNull(timestamp)) {
                    scheduleDate = null;
                } else {
                    scheduleDate = query.getLong(timestamp);
                }

                // The converter receives null for an empty column, and its result is passed to the
                // entity as is.
                Date date = this.dateConverter.fromTimestamp(scheduleDate);
                String supplierStatusValue;
                if (query.isNull(supplierStatus)) {
                    supplierStatusValue = null;
                } else {
                    supplierStatusValue = query.getString(supplierStatus);
                }

                // The id is read without a null check because the entity takes a primitive int.
                int idValue = query.getInt(id);
                // Arguments follow the entity constructor's parameter order, not the cursor's
                // column order.
                result = new ScheduleEntity(isActive, isAbleToSchedule, isEarly, isExpired, maximumScheduleDateValue, schedulingIdValue, isAbleToTransact, trxScheduleStatusValue, date, supplierStatusValue, idValue);
            } else {
                result = null;
            }
        } finally {
            // Both the cursor close and the query release run even if mapping throws.
            query.close();
            sql.release();
        }

        return result;
    }

    @Override
    public final void saveSchedule(ScheduleEntity scheduleEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // insert binds and executes through the adapter's own statement handling; a second
            // save with the same non-zero id overwrites that row rather than adding one.
            this.insertAdapter.insert(scheduleEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

}
