package app.local.dao;

import u4.t_2;
import u4.x_2;

public final class NotificationDeleteAllStatement extends x_2
{
    public NotificationDeleteAllStatement(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        // No WHERE clause, so every notification row is removed.
        return "DELETE FROM notificationList";
    }
}
