/*
 * Reads the stored notifications through the database's thirdDao when called, and returns whatever
 * that DAO method returns as the Callable's result; it pairs with the notification-clearing
 * callable that uses the same DAO.
 */
package app.home.handlers;

import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDatabaseQueryCallable implements Callable {
    public final LocalDatabase database;

    public LocalDatabaseQueryCallable(LocalDatabase localDatabase) {
        this.database = localDatabase;
    }

    @Override
    public final Object call() {
        LocalDatabase localDatabase = this.database;

        Intrinsics.checkNotNullParameter(localDatabase, "$localDatabase");
        return localDatabase.thirdDao().getNotifications();
    }
}
