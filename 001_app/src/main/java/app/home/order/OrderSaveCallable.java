/*
 * Rewrites the locally stored online order from an Order and the last-loan details. The
 * constructor only captures the three inputs. call clears the stored order through the DAO,
 * gathers each field through null-safe chains, saves one new OnlineOrderEntity and returns the
 * DAO.
 */
package app.home.order;

import com.teltatix.app.network.model.Order;
import com.teltatix.app.network.model.order.OnlineOrderEntity;
import com.teltatix.app.network.model.response.LastLoanDetailsResponse;
import com.teltatix.app.room.database.LocalDatabase;

import app.local.dao.OnlineOrderStore;

import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class OrderSaveCallable implements Callable {

    public final LocalDatabase localDatabase;
    public final LastLoanDetailsResponse.LastLoanDetailsData loanDetails;
    public final Order order;

    public OrderSaveCallable(LocalDatabase localDatabase, LastLoanDetailsResponse.LastLoanDetailsData loanDetails, Order order) {
        this.localDatabase = localDatabase;
        this.loanDetails = loanDetails;
        this.order = order;
    }

    /**
     * Replaces the stored online order with this one; the stored row gets the default id 0.
     */
    @Override
    public final Object call() {
        LocalDatabase localDatabase = this.localDatabase;
        LastLoanDetailsResponse.LastLoanDetailsData lastLoanDetailsData = this.loanDetails;
        Order order = this.order;
        Intrinsics.checkNotNullParameter(localDatabase, "$localDatabase");
        OnlineOrderStore onlineOrderDao = localDatabase.onlineOrderDao();
        // Clearing runs before the save with no transaction here, so if the save throws, the old
        // row is gone and no new one is stored.
        onlineOrderDao.clearOnlineOrder();

        LastLoanDetailsResponse.LastLoanDetailsData.Transaction transaction;
        LastLoanDetailsResponse.LastLoanDetailsData.Supplier supplier;
        LastLoanDetailsResponse.LastLoanDetailsData.Scheduling scheduling;
        // Only localDatabase is checked. A null order or loanDetails yields null fields, not an
        // exception.
        Long orderId = order != null ? order.getOrderId() : null;
        // Each field is null when loanDetails or the sub-object it reads is null. For example,
        // details with a Transaction but no Supplier keep ableToTransact, handshakeId,
        // trxScheduleStatus and scheduleDate, but store a null status.
        Boolean valueOf = lastLoanDetailsData != null && (transaction = lastLoanDetailsData.getTransaction()) != null ? transaction.getAbleToTransact() : null;
        String status = lastLoanDetailsData != null && (supplier = lastLoanDetailsData.getSupplier()) != null ? supplier.getStatus() : null;
        String handshakeId = lastLoanDetailsData != null && (transaction = lastLoanDetailsData.getTransaction()) != null ? transaction.getHandshakeId() : null;
        String trxScheduleStatus = lastLoanDetailsData != null && (transaction = lastLoanDetailsData.getTransaction()) != null ? transaction.getTrxScheduleStatus() : null;
        Date scheduleDate = lastLoanDetailsData != null && (transaction = lastLoanDetailsData.getTransaction()) != null ? transaction.getScheduleDate() : null;
        // active and expired come from Scheduling, which may be null independently of Transaction.
        Boolean active = lastLoanDetailsData != null && (scheduling = lastLoanDetailsData.getScheduling()) != null ? scheduling.getActive() : null;
        Boolean expired = lastLoanDetailsData != null && (scheduling = lastLoanDetailsData.getScheduling()) != null ? scheduling.getExpired() : null;

        // The id is the constructor's default, 0.
        onlineOrderDao.saveOnlineOrder(new OnlineOrderEntity(0, orderId, status, valueOf, handshakeId, trxScheduleStatus, scheduleDate, active, expired));

        // The DAO itself is the Callable's result, not the saved entity.
        return onlineOrderDao;
    }
}
