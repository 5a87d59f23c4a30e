/*
 * Runs the single-row schedule query for the Flow built in ScheduleDaoImpl.observeSchedule and
 * maps the row into a ScheduleEntity. Room calls call() again whenever the schedule table is
 * invalidated, so the same RoomSQLiteQuery runs many times and goes back to Room's pool only when
 * this object is finalized. It takes the database and DateConverter from the DAO it was built with
 * and applies the same null-aware 0/1 Boolean mapping as getSchedule.
 */
package app.local.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.teltatix.app.network.model.schedule.ScheduleEntity;


import java.util.Date;
import java.util.concurrent.Callable;


/**
 * call() returns null when the table is empty, so the Flow emits null rather than failing.
 */
public final class ScheduleQueryCallable implements Callable<ScheduleEntity> {
    /**
     * Owned by this callable after construction; the DAO never releases it.
     */
    public final RoomSQLiteQuery query;
    /**
     * Gives access to the DAO's public database and dateConverter fields.
     */
    public final ScheduleDaoImpl dao;

    public ScheduleQueryCallable(final ScheduleDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // The query is released only once the callable is collected, since the flow may run it repeatedly
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final ScheduleEntity call() throws Exception {
        // Neither runs in a transaction nor releases the query, so call() can run again on the
        // next invalidation.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

        ScheduleEntity result;
        try {
            // Columns are found by name on every call, and a missing column throws out of call().
            int active = CursorUtil.getColumnIndexOrThrow(cursor, "active");
            int ableToSchedule = CursorUtil.getColumnIndexOrThrow(cursor, "ableToSchedule");
            int early = CursorUtil.getColumnIndexOrThrow(cursor, "early");
            int expired = CursorUtil.getColumnIndexOrThrow(cursor, "expired");
            int maximumScheduleDate = CursorUtil.getColumnIndexOrThrow(cursor, "maximumScheduleDate");
            int schedulingId = CursorUtil.getColumnIndexOrThrow(cursor, "schedulingId");
            int ableToTransact = CursorUtil.getColumnIndexOrThrow(cursor, "ableToTransact");
            int trxScheduleStatus = CursorUtil.getColumnIndexOrThrow(cursor, "trxScheduleStatus");
            int scheduleDate = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleDate");
            int supplierStatus = CursorUtil.getColumnIndexOrThrow(cursor, "supplierStatus");
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Only the first row is read; an empty result yields null.
            if (cursor.moveToFirst()) {
                Integer activeValue;
                if (cursor.isNull(active)) {
                    activeValue = null;
                } else {
                    activeValue = cursor.getInt(active);
                }

                // Non-zero means true: 1 gives true, 0 gives false and NULL gives null.
                Boolean isActive = activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0);

                Integer ableToScheduleValue;
                if (cursor.isNull(ableToSchedule)) {
                    ableToScheduleValue = null;
                } else {
                    ableToScheduleValue = cursor.getInt(ableToSchedule);
                }

                Boolean isAbleToSchedule = ableToScheduleValue == null ? null : Boolean.valueOf(ableToScheduleValue.intValue() != 0);

                Integer earlyValue;
                if (cursor.isNull(early)) {
                    earlyValue = null;
                } else {
                    earlyValue = cursor.getInt(early);
                }

                Boolean isEarly = earlyValue == null ? null : Boolean.valueOf(earlyValue.intValue() != 0);

                Integer expiredValue;
                if (cursor.isNull(expired)) {
                    expiredValue = null;
                } else {
                    expiredValue = cursor.getInt(expired);
                }

                Boolean isExpired = expiredValue == null ? null : Boolean.valueOf(expiredValue.intValue() != 0);

                String maximumScheduleDateValue;
                if (cursor.isNull(maximumScheduleDate)) {
                    maximumScheduleDateValue = null;
                } else {
                    maximumScheduleDateValue = cursor.getString(maximumScheduleDate);
                }

                Integer schedulingIdValue;
                if (cursor.isNull(schedulingId)) {
                    schedulingIdValue = null;
                } else {
                    schedulingIdValue = cursor.getInt(schedulingId);
                }

                Integer ableToTransactValue;
                if (cursor.isNull(ableToTransact)) {
                    ableToTransactValue = null;
                } else {
                    ableToTransactValue = cursor.getInt(ableToTransact);
                }

                Boolean isAbleToTransact = ableToTransactValue == null ? null : Boolean.valueOf(ableToTransactValue.intValue() != 0);

                String trxScheduleStatusValue;
                if (cursor.isNull(trxScheduleStatus)) {
                    trxScheduleStatusValue = null;
                } else {
                    trxScheduleStatusValue = cursor.getString(trxScheduleStatus);
                }

                Long timestamp;
                if (cursor.isNull(scheduleDate)) {
                    timestamp = null;
                } else {
                    timestamp = cursor.getLong(scheduleDate);
                }

                // Decoded with the same converter instance the adapters use to encode it.
                Date date = this.dao.dateConverter.fromTimestamp(timestamp);
                String supplierStatusValue;
                if (cursor.isNull(supplierStatus)) {
                    supplierStatusValue = null;
                } else {
                    supplierStatusValue = cursor.getString(supplierStatus);
                }

                // Read without a null check to fill the entity's primitive int id.
                int idValue = cursor.getInt(id);
                result = new ScheduleEntity(isActive, isAbleToSchedule, isEarly, isExpired, maximumScheduleDateValue, schedulingIdValue, isAbleToTransact, trxScheduleStatusValue, date, supplierStatusValue, idValue);
            } else {
                result = null;
            }
        } finally {
            // Closes the cursor on every path, while the query itself stays acquired for the next
            // call.
            cursor.close();
        }

        return result;
    }
}
