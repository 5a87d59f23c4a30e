package app.local.dao;

import com.teltatix.app.network.model.NotificationEntities;

import u4.t_2;

public final class NotificationInsertAdapter extends u4.g_2
{
    public NotificationInsertAdapter(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `notificationList` (`id`,`title`,`messages`,`url`,`timeCreated`) VALUES (nullif(?, 0),?,?,?,?)";
    }
    
    @Override
    public final void d(final z4.f_2 statement, final Object item) {
        final NotificationEntities notificationEntities = (NotificationEntities) item;
        statement.H(1, notificationEntities.getId());
        if (notificationEntities.getTitle() == null) {
            statement.n0(2);
        }
        else {
            statement.n(2, notificationEntities.getTitle());
        }
        if (notificationEntities.getMessages() == null) {
            statement.n0(3);
        }
        else {
            statement.n(3, notificationEntities.getMessages());
        }
        if (notificationEntities.getUrl() == null) {
            statement.n0(4);
        }
        else {
            statement.n(4, notificationEntities.getUrl());
        }
        if (notificationEntities.getTimeCreated() == null) {
            statement.n0(5);
        }
        else {
            statement.n(5, notificationEntities.getTimeCreated());
        }
    }
}
