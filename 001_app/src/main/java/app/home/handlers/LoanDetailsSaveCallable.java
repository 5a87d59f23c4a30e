/*
 * Replaces the stored line-of-credit record with one converted from freshly loaded loan details by
 * AppUtils.toLineOfCreditEntity. The database work happens inside call(), so it runs when the
 * caller invokes it. It follows the same clear-then-write pattern as the schedule caching
 * callable, but through firstDao.
 */
package app.home.handlers;

import com.teltatix.app.network.model.response.LastLoanDetailsResponse;
import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.ui.util.AppUtils;

public final class LoanDetailsSaveCallable implements Callable {
    public final LastLoanDetailsResponse.LastLoanDetailsData details;
    public final LocalDatabase database;
    public final OrderPresenter owner;

    public LoanDetailsSaveCallable(LastLoanDetailsResponse.LastLoanDetailsData lastLoanDetailsData, LocalDatabase localDatabase, OrderPresenter orderPresenter) {
        this.details = lastLoanDetailsData;
        this.database = localDatabase;
        this.owner = orderPresenter;
    }

    @Override
    public final Object call() {
        LastLoanDetailsResponse.LastLoanDetailsData lastLoanDetailsData = this.details;
        LocalDatabase localDatabase = this.database;
        OrderPresenter orderPresenter = this.owner;

        Intrinsics.checkNotNullParameter(localDatabase, "$localDatabase");
        // The presenter is only null-checked; a null database or presenter throws before any
        // write.
        Intrinsics.checkNotNullParameter(orderPresenter, "this$0");
        // Null details skip both the clear and the save, keeping the previously stored record.
        if (lastLoanDetailsData != null) {
            localDatabase.firstDao().clearLineOfCredit();
            // Clearing first means the converted entity replaces the old record instead of sitting
            // beside it.
            localDatabase.firstDao().saveLineOfCredit(AppUtils.toLineOfCreditEntity(lastLoanDetailsData));
        }
        return Unit.INSTANCE;
    }
}
