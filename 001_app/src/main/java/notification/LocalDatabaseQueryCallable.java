/*
 * Callable that loads unread notifications from the local database's thirdDao store. It returns
 * null when the database or that store is null.
 */
package notification;

import com.teltatix.app.room.database.LocalDatabase;

import app.local.dao.NotificationStore;

import java.util.concurrent.Callable;

public final class LocalDatabaseQueryCallable implements Callable {
    public final LocalDatabase database;
    public LocalDatabaseQueryCallable(LocalDatabase localDatabase) {
        this.database = localDatabase;
    }

    @Override
    public final Object call() {
        LocalDatabase database = this.database;
        NotificationStore notificationStore;
        // The store is fetched once inside the condition and null-checked before it is queried.
        return (database == null || (notificationStore = database.thirdDao()) == null) ? null : notificationStore.getUnreadNotifications();
    }
}
