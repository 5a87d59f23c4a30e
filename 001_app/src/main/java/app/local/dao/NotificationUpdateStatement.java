package app.local.dao;

import u4.t_2;
import u4.x_2;

public final class NotificationUpdateStatement extends x_2
{
    public NotificationUpdateStatement(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        // Binds title, messages and url as 1 to 3, and id as 4.
        return "UPDATE notificationList SET title =?, messages =?, url =? WHERE id =?";
    }
}
