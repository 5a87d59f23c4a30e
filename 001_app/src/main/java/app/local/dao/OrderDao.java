/*
 * Saves, clears and observes online orders in the Room table tbl_order. The constructor builds the
 * insert adapter as an anonymous class. It stores nullable Booleans as 1, 0 or NULL and turns the
 * schedule Date into a long through the shared DateConverter, which OrderQueryCallable also uses
 * to turn it back. Saving and clearing block the caller, and each runs in its own transaction. The
 * Flow runs its query again whenever tbl_order changes.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import com.teltatix.app.network.model.order.OnlineOrderEntity;
import com.teltatix.app.network.model.schedule.DateConverter;



public final class OrderDao implements OnlineOrderStore {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Created with the DAO and shared with OrderQueryCallable, so the Date written here and the
     * Date read back go through the same converter instance.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final OrderDeleteAllStatement deleteAllStatement;
    
    public OrderDao(final RoomDatabase database) {
        this.database = database;
        // An anonymous class, so bind can reach dateConverter through OrderDao.this.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(final SupportSQLiteStatement statement, final Object item) {
                final OnlineOrderEntity onlineOrderEntity = (OnlineOrderEntity) item;
                // The id is bound as NULL when absent, and 0 is stored as 0 because this insert
                // has no nullif.
                if (onlineOrderEntity.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, (long)onlineOrderEntity.getId());
                }
                if (onlineOrderEntity.getOrderId() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindLong(2, onlineOrderEntity.getOrderId());
                }
                if (onlineOrderEntity.getSupplierStatus() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, onlineOrderEntity.getSupplierStatus());
                }
                // Each Boolean is stored as an integer: true becomes 1, false becomes 0 and null
                // stays SQL NULL. The same applies to schedulingActive and expired below.
                Integer ableToTransact;
                if (onlineOrderEntity.getAbleToTransact() == null) {
                    ableToTransact = null;
                }
                else {
                    ableToTransact = (onlineOrderEntity.getAbleToTransact()? 1 : 0);
                }
                if (ableToTransact == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindLong(4, (long)ableToTransact);
                }
                if (onlineOrderEntity.getHandshakeId() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, onlineOrderEntity.getHandshakeId());
                }
                if (onlineOrderEntity.getTrxScheduleStatus() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, onlineOrderEntity.getTrxScheduleStatus());
                }
                // The converter's result is bound as given; if it returns null, scheduleDate is
                // left NULL in the row.
                final Long dateToTimestamp = OrderDao.this.dateConverter.dateToTimestamp(onlineOrderEntity.getScheduleDate());
                if (dateToTimestamp == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindLong(7, (long)dateToTimestamp);
                }
                Integer schedulingActive;
                if (onlineOrderEntity.getSchedulingActive() == null) {
                    schedulingActive = null;
                }
                else {
                    schedulingActive = (onlineOrderEntity.getSchedulingActive()? 1 : 0);
                }
                if (schedulingActive == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindLong(8, (long)schedulingActive);
                }
                Integer expired;
                if (onlineOrderEntity.getExpired() == null) {
                    expired = null;
                }
                else {
                    expired = (onlineOrderEntity.getExpired()? 1 : 0);
                }
                if (expired == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindLong(9, (long)expired);
                }
            }
            
            @Override
            public final String createQuery() {
                // The nine parameters follow the order in which bind fills them; a row whose key
                // already exists is replaced.
                return "INSERT OR REPLACE INTO `tbl_order` (`id`,`orderId`,`supplierStatus`,`ableToTransact`,`handshakeId`,`trxScheduleStatus`,`scheduleDate`,`schedulingActive`,`expired`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new OrderDeleteAllStatement(database);
    }
    
    @Override
    public void saveOnlineOrder(final OnlineOrderEntity onlineOrderEntity) {
        // A blocking insert in its own transaction; if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(onlineOrderEntity);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void clearOnlineOrder() {
        this.database.assertNotSuspendingTransaction();
        // The delete-all statement is taken before the transaction and handed back after it ends,
        // even when the delete fails.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
    
    @Override
    public Flow observeOnlineOrder() {
        // Watches tbl_order and runs OrderQueryCallable again on each change. The SELECT has no
        // ORDER BY, so when several rows exist, the row emitted is whichever one SQLite returns
        // first.
        return CoroutinesRoom.createFlow(
            this.database, false,
            new String[] { "tbl_order" },
            new OrderQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM tbl_order", 0))
        );
    }
}
