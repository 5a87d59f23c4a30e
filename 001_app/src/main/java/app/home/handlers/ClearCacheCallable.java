/*
 * Deletes every stored notification through the database's thirdDao, but only when some caller
 * invokes call(), not when the object is created.
 */
package app.home.handlers;

import com.teltatix.app.room.database.LocalDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheCallable implements Callable {
    public final LocalDatabase database;

    public ClearCacheCallable(LocalDatabase localDatabase) {
        this.database = localDatabase;
    }

    @Override
    public final Object call() {
        LocalDatabase localDatabase = this.database;

        Intrinsics.checkNotNullParameter(localDatabase, "$localDatabase");
        localDatabase.thirdDao().clearNotifications();
        // The clear produces no value, so Unit is returned as the Callable's result.
        return Unit.INSTANCE;
    }
}
