/*
 * Holds a shared DELETE that keeps only the five rows with the highest id in notificationList;
 * with ids 1 to 8, rows 1 to 3 go.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class NotificationTrimStatement extends SharedSQLiteStatement
{
    public NotificationTrimStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM notificationList where id NOT IN (SELECT id from notificationList ORDER BY id DESC LIMIT 5)";
    }
}
