package app.local.dao;

import com.teltatix.app.network.model.order.OnlineOrderEntity;
import com.teltatix.app.network.model.schedule.DateConverter;

import f00.u0_2;

import u4.t_2;
import u4.v_2;

/**
 * Stores and observes tbl_order rows. Booleans are kept as 1/0 and dates as timestamps through
 * dateConverter.
 */
public final class OrderDao implements OnlineOrderStore {
    public final t_2 database;
    public final u4.g_2 insertAdapter;
    public final DateConverter dateConverter = new DateConverter();
    public final OrderDeleteAllStatement deleteAllStatement;
    
    public OrderDao(final t_2 database) {
        this.database = database;
        this.insertAdapter = new u4.g_2(database) {
            @Override
            public final void d(final z4.f_2 statement, final Object item) {
                final OnlineOrderEntity onlineOrderEntity = (OnlineOrderEntity) item;
                // Each wrapper getter is null-checked before unboxing, because casting a null
                // Integer or Long to long throws NullPointerException.
                if (onlineOrderEntity.getId() == null) {
                    statement.n0(1);
                }
                else {
                    statement.H(1, (long)onlineOrderEntity.getId());
                }
                if (onlineOrderEntity.getOrderId() == null) {
                    statement.n0(2);
                }
                else {
                    statement.H(2, onlineOrderEntity.getOrderId());
                }
                if (onlineOrderEntity.getSupplierStatus() == null) {
                    statement.n0(3);
                }
                else {
                    statement.n(3, onlineOrderEntity.getSupplierStatus());
                }
                Integer ableToTransact;
                // Flags are stored tri-state: true binds 1, false binds 0 and null binds NULL. An
                // unset flag therefore stays distinct from false.
                if (onlineOrderEntity.getAbleToTransact() == null) {
                    ableToTransact = null;
                }
                else {
                    ableToTransact = (onlineOrderEntity.getAbleToTransact()? 1 : 0);
                }
                if (ableToTransact == null) {
                    statement.n0(4);
                }
                else {
                    statement.H(4, (long)ableToTransact);
                }
                if (onlineOrderEntity.getHandshakeId() == null) {
                    statement.n0(5);
                }
                else {
                    statement.n(5, onlineOrderEntity.getHandshakeId());
                }
                if (onlineOrderEntity.getTrxScheduleStatus() == null) {
                    statement.n0(6);
                }
                else {
                    statement.n(6, onlineOrderEntity.getTrxScheduleStatus());
                }
                // If dateToTimestamp returns null, position 7 is bound as NULL.
                final Long dateToTimestamp = OrderDao.this.dateConverter.dateToTimestamp(onlineOrderEntity.getScheduleDate());
                if (dateToTimestamp == null) {
                    statement.n0(7);
                }
                else {
                    statement.H(7, (long)dateToTimestamp);
                }
                Integer schedulingActive;
                if (onlineOrderEntity.getSchedulingActive() == null) {
                    schedulingActive = null;
                }
                else {
                    schedulingActive = (onlineOrderEntity.getSchedulingActive()? 1 : 0);
                }
                if (schedulingActive == null) {
                    statement.n0(8);
                }
                else {
                    statement.H(8, (long)schedulingActive);
                }
                Integer expired;
                if (onlineOrderEntity.getExpired() == null) {
                    expired = null;
                }
                else {
                    expired = (onlineOrderEntity.getExpired()? 1 : 0);
                }
                if (expired == null) {
                    statement.n0(9);
                }
                else {
                    statement.H(9, (long)expired);
                }
            }
            
            @Override
            public final String b() {
                // This id has no nullif: a null id binds NULL and 0 is stored as 0.
                return "INSERT OR REPLACE INTO `tbl_order` (`id`,`orderId`,`supplierStatus`,`ableToTransact`,`handshakeId`,`trxScheduleStatus`,`scheduleDate`,`schedulingActive`,`expired`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAllStatement = new OrderDeleteAllStatement(database);
    }
    
    /**
     * n() is reached only when the insert returns normally. k() in finally runs either way.
     */
    @Override
    public void saveOnlineOrder(final OnlineOrderEntity onlineOrderEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(onlineOrderEntity);
            this.database.n();
        }
        finally {
            this.database.k();
        }
    }
    
    @Override
    public void clearOnlineOrder() {
        this.database.b();
        // The statement from a() is passed back to c() in finally, even when q() throws.
        final z4.f_2 statement = this.deleteAllStatement.a();
        this.database.c();
        try {
            statement.q();
            this.database.n();
        }
        finally {
            this.database.k();
            this.deleteAllStatement.c(statement);
        }
    }
    
    /**
     * There is no ORDER BY, so with several rows, which one OrderQueryCallable reads first is not
     * fixed.
     */
    @Override
    public u0_2 observeOnlineOrder() {
        return em.c_2.f(
            this.database,
            new String[] { "tbl_order" },
            new OrderQueryCallable(this, v_2.h(0, "SELECT * FROM tbl_order"))
        );
    }
}
