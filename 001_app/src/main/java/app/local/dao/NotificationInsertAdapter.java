/*
 * Binds a notification into a reusable INSERT OR REPLACE on notificationList. Parameters 1 to 5
 * follow the column order in the SQL text, and insert on the adapter calls bind and then executes
 * the statement.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.teltatix.app.network.model.NotificationEntities;


public final class NotificationInsertAdapter extends EntityInsertionAdapter
{
    public NotificationInsertAdapter(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        // The nullif call turns an id of 0 into NULL, while any other id, such as 42, is stored
        // unchanged; a row whose key already exists is replaced instead of raising a conflict.
        return "INSERT OR REPLACE INTO `notificationList` (`id`,`title`,`messages`,`url`,`timeCreated`) VALUES (nullif(?, 0),?,?,?,?)";
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // The cast throws ClassCastException if any other type is passed in.
        final NotificationEntities notificationEntities = (NotificationEntities) item;
        statement.bindLong(1, notificationEntities.getId());
        // Each null text field is bound with bindNull, because bindString rejects null.
        if (notificationEntities.getTitle() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, notificationEntities.getTitle());
        }
        if (notificationEntities.getMessages() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, notificationEntities.getMessages());
        }
        if (notificationEntities.getUrl() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, notificationEntities.getUrl());
        }
        if (notificationEntities.getTimeCreated() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, notificationEntities.getTimeCreated());
        }
    }
}
