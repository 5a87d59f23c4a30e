/*
 * NotificationDao's Flow runs this callable each time notificationList changes; it runs the query
 * it was given and maps every row into a NotificationEntities list. It holds the DAO only to reach
 * its database. It keeps the query for its whole life, runs it again on every call, and releases
 * it in finalize rather than after each run.
 */
package app.local.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.teltatix.app.network.model.NotificationEntities;


import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class NotificationListCallable implements Callable<ArrayList<NotificationEntities>>
{
    public final NotificationDao dao;
    /**
     * Reused on every call, so it stays acquired while the Flow is collecting.
     */
    public final RoomSQLiteQuery query;
    
    public NotificationListCallable(final NotificationDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public ArrayList<NotificationEntities> call() throws Exception {
        // Run by the Flow, so no transaction assertion is made here, and only the cursor is closed
        // afterwards because the next invalidation runs the same query again.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int messagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int timeCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeCreated");
            // An empty table gives an empty list, which is still returned to the Flow as a result.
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
        }
    }
    
    @Override
    public void finalize() {
        this.query.release();
    }
}
