/*
 * Holds a shared statement that overwrites title, messages and url of the notificationList row
 * whose id matches the fourth parameter.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class NotificationUpdateStatement extends SharedSQLiteStatement
{
    public NotificationUpdateStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE notificationList SET title =?, messages =?, url =? WHERE id =?";
    }
}
