package app.local.dao;

import u4.t_2;
import u4.x_2;

public final class NotificationTrimStatement extends x_2
{
    public NotificationTrimStatement(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        // Keeps the five highest ids; a table of five or fewer rows is left unchanged.
        return "DELETE FROM notificationList where id NOT IN (SELECT id from notificationList ORDER BY id DESC LIMIT 5)";
    }
}
