/*
 * Reads and writes notifications in the Room table notificationList. It can insert a row, read the
 * newest row or every row, trim the table to its five highest ids, empty it, and expose a Flow of
 * the newest row. Every method except the Flow blocks the caller and first asserts that it is not
 * inside a suspending transaction. Each write goes through the insert adapter or one of two shared
 * delete statements, built once in the constructor, and runs in its own transaction. The Flow runs
 * NotificationListCallable again whenever Room reports a change to notificationList, so saves,
 * trims and deletes all lead to a new emission.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import com.teltatix.app.network.model.NotificationEntities;



import java.util.ArrayList;


public final class NotificationDao implements NotificationStore {
    /**
     * The adapter, both delete statements and the Flow callable all run against this one instance.
     */
    public final RoomDatabase database;
    public final NotificationInsertAdapter insertAdapter;
    /**
     * The trim statement keeps only the five highest ids and backs clearNotifications; the
     * delete-all statement empties the table and backs markAllRead.
     */
    public final NotificationTrimStatement trimStatement;
    public final NotificationDeleteAllStatement deleteAllStatement;
    
    public NotificationDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new NotificationInsertAdapter(database);
        this.trimStatement = new NotificationTrimStatement(database);
        // The update statement is created but never kept.
        new NotificationUpdateStatement(database);
        this.deleteAllStatement = new NotificationDeleteAllStatement(database);
    }
    
    @Override
    public ArrayList<NotificationEntities> getNotifications() {
        // Sorts by highest id first with LIMIT 1, so the list holds at most one entry: the row
        // with the largest id, or nothing when the table is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from notificationList ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name; a missing column throws before the loop starts.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int messagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int timeCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeCreated");
            final ArrayList<NotificationEntities> list = new ArrayList<NotificationEntities>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is read as a long with no null check, while each text column keeps SQL
                // NULL as Java null.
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
            // Both resources are handed back even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }
    
    @Override
    public void saveNotifications(final NotificationEntities notificationEntities) {
        // The insert runs in its own transaction; an exception from insert skips
        // setTransactionSuccessful, so endTransaction rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(notificationEntities);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void clearNotifications() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction. For example, with ids
        // 1 to 8 present the subquery keeps 8, 7, 6, 5 and 4 and deletes rows 1, 2 and 3; with
        // five rows or fewer nothing is removed.
        final SupportSQLiteStatement statement = this.trimStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.trimStatement.release(statement);
        }
    }
    
    @Override
    public ArrayList<NotificationEntities> getUnreadNotifications() {
        // Maps rows the same way as getNotifications, but the query has no LIMIT and no WHERE
        // clause, so every row comes back, highest id first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from notificationList ORDER BY id DESC", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int messagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int timeCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeCreated");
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
            query.release();
        }
    }
    
    @Override
    public void markAllRead() {
        this.database.assertNotSuspendingTransaction();
        // Uses the delete-all statement, so notificationList is empty after a successful call; the
        // statement is returned in finally.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
    
    @Override
    public Flow observeNotifications() {
        // The false flag runs the query outside a transaction, and the table array names what Room
        // watches. Each change runs the callable again, and it emits a list of at most one entry.
        // The acquired query lives as long as the callable and is released by its finalize.
        return CoroutinesRoom.createFlow(
            this.database, false,
            new String[] { "notificationList" },
            new NotificationListCallable(
                this,
                RoomSQLiteQuery.acquire("SELECT * from notificationList ORDER BY id DESC LIMIT 1", 0)
            )
        );
    }
}
