/*
 * Holds the SQL for a shared statement that deletes every row of notificationList;
 * NotificationDao.markAllRead acquires and releases it.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class NotificationDeleteAllStatement extends SharedSQLiteStatement
{
    public NotificationDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM notificationList";
    }
}
