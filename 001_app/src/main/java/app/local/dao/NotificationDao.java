package app.local.dao;

import android.database.Cursor;

import com.teltatix.app.network.model.NotificationEntities;

import f00.u0_2;

import h0.k0_2;

import java.util.ArrayList;

import u4.t_2;
import u4.v_2;

/**
 * Reads and writes rows of the notificationList table as NotificationEntities. Every read path
 * maps the same five columns with the same null handling.
 */
public final class NotificationDao implements NotificationStore {
    public final t_2 database;
    public final NotificationInsertAdapter insertAdapter;
    public final NotificationTrimStatement trimStatement;
    public final NotificationDeleteAllStatement deleteAllStatement;
    
    public NotificationDao(final t_2 database) {
        this.database = database;
        this.insertAdapter = new NotificationInsertAdapter(database);
        this.trimStatement = new NotificationTrimStatement(database);
        // The update statement is created but never kept.
        new NotificationUpdateStatement(database);
        this.deleteAllStatement = new NotificationDeleteAllStatement(database);
    }
    
    /**
     * LIMIT 1 keeps the returned list to at most one entry, the row with the highest id. An empty
     * table gives an empty list.
     */
    @Override
    public ArrayList<NotificationEntities> getNotifications() {
        final v_2 query = v_2.h(0, "SELECT * from notificationList ORDER BY id DESC LIMIT 1");
        this.database.b();
        final Cursor cursor = k0_2.i(this.database, query);
        try {
            final int idIndex = d6.f_2.f(cursor, "id");
            final int titleIndex = d6.f_2.f(cursor, "title");
            final int messagesIndex = d6.f_2.f(cursor, "messages");
            final int urlIndex = d6.f_2.f(cursor, "url");
            final int timeCreatedIndex = d6.f_2.f(cursor, "timeCreated");
            final ArrayList<NotificationEntities> list = new ArrayList<NotificationEntities>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                String title;
                // Each text column is checked with isNull first, so a NULL cell always becomes
                // null whatever getString would give for it.
                if (cursor.isNull(titleIndex)) {
                    title = null;
                }
                else {
                    title = cursor.getString(titleIndex);
                }
                String messages;
                if (cursor.isNull(messagesIndex)) {
                    messages = null;
                }
                else {
                    messages = cursor.getString(messagesIndex);
                }
                String url;
                if (cursor.isNull(urlIndex)) {
                    url = null;
                }
                else {
                    url = cursor.getString(urlIndex);
                }
                String timeCreated;
                if (cursor.isNull(timeCreatedIndex)) {
                    timeCreated = null;
                }
                else {
                    timeCreated = cursor.getString(timeCreatedIndex);
                }
                list.add(new NotificationEntities(id, title, messages, url, timeCreated));
            }
            return list;
        }
        finally {
            // Closing in finally releases the cursor even when a row read throws.
            cursor.close();
            query.p();
        }
    }
    
    @Override
    public void saveNotifications(final NotificationEntities notificationEntities) {
        // n() follows the insert inside try, so it is reached only when e() returns normally. k()
        // in finally runs either way.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(notificationEntities);
            this.database.n();
        }
        finally {
            this.database.k();
        }
    }
    
    /**
     * Keeps the five rows with the highest ids and deletes the rest. For example, ids 1 to 8 leave
     * 4 to 8. With five rows or fewer nothing is deleted.
     */
    @Override
    public void clearNotifications() {
        this.database.b();
        final z4.f_2 statement = this.trimStatement.a();
        this.database.c();
        try {
            statement.q();
            this.database.n();
        }
        finally {
            this.database.k();
            // The statement taken from a() is passed back to c() even when q() throws.
            this.trimStatement.c(statement);
        }
    }
    
    /**
     * Returns every row, highest id first. The query has no filter, so all stored notifications
     * come back.
     */
    @Override
    public ArrayList<NotificationEntities> getUnreadNotifications() {
        final v_2 query = v_2.h(0, "SELECT * from notificationList ORDER BY id DESC");
        this.database.b();
        final Cursor cursor = k0_2.i(this.database, query);
        try {
            final int idIndex = d6.f_2.f(cursor, "id");
            final int titleIndex = d6.f_2.f(cursor, "title");
            final int messagesIndex = d6.f_2.f(cursor, "messages");
            final int urlIndex = d6.f_2.f(cursor, "url");
            final int timeCreatedIndex = d6.f_2.f(cursor, "timeCreated");
            final ArrayList<NotificationEntities> list = new ArrayList<NotificationEntities>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                }
                else {
                    title = cursor.getString(titleIndex);
                }
                String messages;
                if (cursor.isNull(messagesIndex)) {
                    messages = null;
                }
                else {
                    messages = cursor.getString(messagesIndex);
                }
                String url;
                if (cursor.isNull(urlIndex)) {
                    url = null;
                }
                else {
                    url = cursor.getString(urlIndex);
                }
                String timeCreated;
                if (cursor.isNull(timeCreatedIndex)) {
                    timeCreated = null;
                }
                else {
                    timeCreated = cursor.getString(timeCreatedIndex);
                }
                list.add(new NotificationEntities(id, title, messages, url, timeCreated));
            }
            return list;
        }
        finally {
            cursor.close();
            query.p();
        }
    }
    
    /**
     * Deletes every notification row. Afterwards both getters return empty lists.
     */
    @Override
    public void markAllRead() {
        this.database.b();
        final z4.f_2 statement = this.deleteAllStatement.a();
        this.database.c();
        try {
            statement.q();
            this.database.n();
        }
        finally {
            this.database.k();
            this.deleteAllStatement.c(statement);
        }
    }
    
    /**
     * The callable keeps one query for all its runs and lists only notificationList. Like
     * getNotifications, it yields at most one row.
     */
    @Override
    public u0_2 observeNotifications() {
        return em.c_2.f(
            this.database,
            new String[] { "notificationList" },
            new NotificationListCallable(
                this,
                v_2.h(0, "SELECT * from notificationList ORDER BY id DESC LIMIT 1")
            )
        );
    }
}
