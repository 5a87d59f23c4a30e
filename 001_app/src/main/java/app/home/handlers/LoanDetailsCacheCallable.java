/*
 * Replaces the cached schedule with one built from freshly loaded loan details; the database work
 * runs only when the caller invokes call(). call() clears the old schedule and then writes the new
 * entity, and toScheduleEntity maps the nested scheduling, transaction and supplier sections field
 * by field into the entity's constructor.
 */
package app.home.handlers;

import com.teltatix.app.network.model.response.LastLoanDetailsResponse;
import com.teltatix.app.network.model.schedule.ScheduleEntity;
import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the cached schedule from the latest loan details: their scheduling section, with the
 * transaction's schedule status and the supplier's status.
 */
public final class LoanDetailsCacheCallable implements Callable {
    public final LastLoanDetailsResponse.LastLoanDetailsData details;
    public final LocalDatabase database;
    /**
     * Required to be non-null by call(), though the schedule built here does not read from it.
     */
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
        // A null database or presenter throws before storage is touched.
        Intrinsics.checkNotNullParameter(orderPresenter, "this$0");
        // Null details leave the existing schedule untouched rather than clearing it.
        if (lastLoanDetailsData != null) {
            // The clear runs before the write, so the entity built below takes the place of what
            // was cached.
            localDatabase.sixthDao().clearSchedule();
            localDatabase.sixthDao().updateSchedule(toScheduleEntity(lastLoanDetailsData));
        }
        return Unit.INSTANCE;
    }

    /** A missing section leaves its columns null; the id stays 0 so the row gets a new one. */
    private static ScheduleEntity toScheduleEntity(LastLoanDetailsResponse.LastLoanDetailsData data) {
        // Each section is read once into a local, so the null check and the getter see the same
        // object.
        LastLoanDetailsResponse.LastLoanDetailsData.Scheduling scheduling = data.getScheduling();
        LastLoanDetailsResponse.LastLoanDetailsData.Transaction transaction = data.getTransaction();
        LastLoanDetailsResponse.LastLoanDetailsData.Supplier supplier = data.getSupplier();
        // Example: details with a scheduling section but no transaction or supplier give an entity
        // whose first six values come from scheduling, whose next four are null, and whose id is
        // 0.
        return new ScheduleEntity(
                scheduling != null ? scheduling.getActive() : null,
                scheduling != null ? scheduling.getAbleToSchedule() : null,
                scheduling != null ? scheduling.getEarly() : null,
                scheduling != null ? scheduling.getExpired() : null,
                scheduling != null ? scheduling.getMaximumScheduleDate() : null,
                scheduling != null ? scheduling.getId() : null,
                transaction != null ? transaction.getAbleToTransact() : null,
                transaction != null ? transaction.getTrxScheduleStatus() : null,
                transaction != null ? transaction.getScheduleDate() : null,
                supplier != null ? supplier.getStatus() : null,
                0);
    }
}
