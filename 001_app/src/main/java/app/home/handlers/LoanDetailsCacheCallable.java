package app.home.handlers;

import com.teltatix.app.network.model.response.LastLoanDetailsResponse;
import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the cached schedule from the latest loan details through the presenter's response
 * mapper.
 */
public final class LoanDetailsCacheCallable implements Callable {
    public final LastLoanDetailsResponse.LastLoanDetailsData details;
    public final LocalDatabase database;
    public final OrderPresenter owner;

    public LoanDetailsCacheCallable(LastLoanDetailsResponse.LastLoanDetailsData lastLoanDetailsData, LocalDatabase localDatabase, OrderPresenter orderPresenter) {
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
        // The presenter is required because its responseMapper builds the schedule entity.
        Intrinsics.checkNotNullParameter(orderPresenter, "this$0");
        // Null details keep the stored schedule. Otherwise it is cleared before the mapped entity
        // is written, so no old schedule remains next to the new one.
        if (lastLoanDetailsData != null) {
            localDatabase.sixthDao().clearSchedule();
            localDatabase.sixthDao().updateSchedule(orderPresenter.responseMapper.toScheduleEntity(lastLoanDetailsData));
        }
        return Unit.INSTANCE;
    }
}
