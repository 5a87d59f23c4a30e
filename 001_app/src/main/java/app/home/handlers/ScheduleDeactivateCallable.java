/*
 * Loads the cached schedule, marks it both inactive and unable to schedule, and writes it back,
 * leaving every other field as stored.
 */
package app.home.handlers;

import com.teltatix.app.network.model.schedule.ScheduleEntity;
import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDeactivateCallable implements Callable {
    public final LocalDatabase database;

    public ScheduleDeactivateCallable(LocalDatabase localDatabase) {
        this.database = localDatabase;
    }

    @Override
    public final Object call() {
        LocalDatabase localDatabase = this.database;

        Intrinsics.checkNotNullParameter(localDatabase, "$localDatabase");
        // Requires a stored schedule; a null result would throw at setActive before anything is
        // saved.
        ScheduleEntity schedule = localDatabase.sixthDao().getSchedule();
        Boolean bool = Boolean.FALSE;
        schedule.setActive(bool);
        schedule.setAbleToSchedule(bool);
        // The modified entity, including its id, is passed back to saveSchedule.
        localDatabase.sixthDao().saveSchedule(schedule);
        return Unit.INSTANCE;
    }
}
