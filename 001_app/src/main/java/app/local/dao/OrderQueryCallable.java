/*
 * OrderDao's Flow runs this callable each time tbl_order changes, and it maps one row of the query
 * result into an OnlineOrderEntity. It reaches the database and the DateConverter through the DAO
 * it holds, so stored timestamps become Dates through the same converter that wrote them. Integer
 * flag columns become Booleans, and SQL NULL stays null. The query is kept for the callable's
 * whole life and released in finalize, so each run executes the same query again.
 */
package app.local.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.teltatix.app.network.model.order.OnlineOrderEntity;


import java.util.Date;
import java.util.concurrent.Callable;


public final class OrderQueryCallable implements Callable<OnlineOrderEntity>
{
    public final OrderDao dao;
    /**
     * Not released after a call, because the Flow runs it again on every change.
     */
    public final RoomSQLiteQuery query;
    
    public OrderQueryCallable(final OrderDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    // Reads only the first row; null when the table is empty.
    @Override
    public OnlineOrderEntity call() throws Exception {
        // No transaction assertion is made here, unlike the DAO's blocking methods.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All nine columns are looked up by name before the row check, so a missing column
            // throws even when the table is empty.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            final int supplierStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "supplierStatus");
            final int ableToTransactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ableToTransact");
            final int handshakeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handshakeId");
            final int trxScheduleStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trxScheduleStatus");
            final int scheduleDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleDate");
            final int schedulingActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "schedulingActive");
            final int expiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expired");
            if (cursor.moveToFirst()) {
                Integer id;
                // Each nullable column is checked with isNull first, so SQL NULL stays null
                // instead of being read as a number.
                if (cursor.isNull(idIndex)) {
                    id = null;
                }
                else {
                    id = cursor.getInt(idIndex);
                }
                Long orderId;
                if (cursor.isNull(orderIdIndex)) {
                    orderId = null;
                }
                else {
                    orderId = cursor.getLong(orderIdIndex);
                }
                String supplierStatus;
                if (cursor.isNull(supplierStatusIndex)) {
                    supplierStatus = null;
                }
                else {
                    supplierStatus = cursor.getString(supplierStatusIndex);
                }
                // Flag columns are read as integers and mapped to Booleans: 0 gives false, any
                // non-zero value gives true and NULL gives null; a stored 2, for example, reads
                // back as true.
                Integer ableToTransactValue;
                if (cursor.isNull(ableToTransactIndex)) {
                    ableToTransactValue = null;
                }
                else {
                    ableToTransactValue = cursor.getInt(ableToTransactIndex);
                }
                Boolean ableToTransact;
                if (ableToTransactValue == null) {
                    ableToTransact = null;
                }
                else {
                    ableToTransact = (ableToTransactValue != 0);
                }
                String handshakeId;
                if (cursor.isNull(handshakeIdIndex)) {
                    handshakeId = null;
                }
                else {
                    handshakeId = cursor.getString(handshakeIdIndex);
                }
                String trxScheduleStatus;
                if (cursor.isNull(trxScheduleStatusIndex)) {
                    trxScheduleStatus = null;
                }
                else {
                    trxScheduleStatus = cursor.getString(trxScheduleStatusIndex);
                }
                // The raw long, or null, is passed to fromTimestamp, and the resulting Date is
                // used as the converter returns it.
                Long scheduleTimestamp;
                if (cursor.isNull(scheduleDateIndex)) {
                    scheduleTimestamp = null;
                }
                else {
                    scheduleTimestamp = cursor.getLong(scheduleDateIndex);
                }
                final Date scheduleDate = this.dao.dateConverter.fromTimestamp(scheduleTimestamp);
                Integer schedulingActiveValue;
                if (cursor.isNull(schedulingActiveIndex)) {
                    schedulingActiveValue = null;
                }
                else {
                    schedulingActiveValue = cursor.getInt(schedulingActiveIndex);
                }
                Boolean schedulingActive;
                if (schedulingActiveValue == null) {
                    schedulingActive = null;
                }
                else {
                    schedulingActive = (schedulingActiveValue != 0);
                }
                Integer expiredValue;
                if (cursor.isNull(expiredIndex)) {
                    expiredValue = null;
                }
                else {
                    expiredValue = cursor.getInt(expiredIndex);
                }
                Boolean expired;
                if (expiredValue == null) {
                    expired = null;
                }
                else {
                    expired = (expiredValue != 0);
                }
                // The arguments follow the same column order as the insert built in OrderDao.
                final OnlineOrderEntity onlineOrderEntity = new OnlineOrderEntity(id, orderId, supplierStatus, ableToTransact, handshakeId, trxScheduleStatus, scheduleDate, schedulingActive, expired);
                return onlineOrderEntity;
            }
            return null;
        }
        finally {
            // Only the cursor is closed; the query stays usable for the next call.
            cursor.close();
        }
    }
    
    @Override
    public void finalize() {
        // Hands the query back to Room's pool once this callable is garbage collected.
        this.query.release();
    }
}
