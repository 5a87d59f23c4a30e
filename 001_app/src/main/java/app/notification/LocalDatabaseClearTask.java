/*
 * Callable that runs markAllRead on the local database's thirdDao each time call is invoked, and
 * returns Unit.
 */
package app.notification;

import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every stored notification when called.
 */
public final class LocalDatabaseClearTask implements Callable {

    public final LocalDatabase localDatabase;

    public LocalDatabaseClearTask(LocalDatabase localDatabase) {
        this.localDatabase = localDatabase;
    }

    @Override
    public final Object call() {
        LocalDatabase localDatabase = this.localDatabase;
        localDatabase.thirdDao().markAllRead();
        // call must return a value, so Unit is returned; the task's only effect is the DAO call.
        return Unit.INSTANCE;
    }
}
