/*
 * Stores, lists and clears open-app location rows in the Room table tblOpenAppLocation. Saving and
 * deleting are suspending calls made through CoroutinesRoom.execute, and each runs inside its own
 * transaction. Reading blocks the calling thread and maps every row into a list. The constructor
 * builds the insert adapter and the delete statement once against the same database, and the later
 * calls reuse them. The delete statement is acquired before its transaction begins and released
 * only after the transaction ends.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import com.teltatix.app.network.model.location.OpenAppLocationEntry;


import java.util.ArrayList;
import java.util.concurrent.Callable;


public final class LocationDao2 implements OpenAppLocationStore {
    /**
     * Shared by all three methods and by both helper objects; every transaction here begins and
     * ends on this instance.
     */
    public final RoomDatabase database;
    public final OpenAppLocationInsertAdapter insertAdapter;
    public final LocationDeleteAllStatement deleteAllStatement;
    
    public LocationDao2(final RoomDatabase database) {
        this.database = database;
        // Both helpers belong to this DAO for its whole lifetime, so repeated saves and deletes
        // reuse the same shared statements instead of preparing new ones.
        this.insertAdapter = new OpenAppLocationInsertAdapter(database);
        this.deleteAllStatement = new LocationDeleteAllStatement(database);
    }
    
    @Override
    public Object saveOpenAppLocation(final OpenAppLocationEntry openAppLocationEntry, final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in its transaction context; the caller's
        // continuation resumes with Unit once the insert has committed.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction makes setTransactionSuccessful decide the commit; if
                // insert throws, that call is skipped, endTransaction in finally rolls back, and
                // the exception reaches the caller.
                LocationDao2.this.database.beginTransaction();
                try {
                    LocationDao2.this.insertAdapter.insert(openAppLocationEntry);
                    LocationDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    LocationDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public ArrayList<OpenAppLocationEntry> getOpenAppLocations() {
        // Takes no bind arguments; the pooled query object is handed back in finally.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tblOpenAppLocation", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // depend on column order; a missing column throws before any row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            // Sized to the row count; an empty table yields an empty list, not null.
            final ArrayList<OpenAppLocationEntry> list = new ArrayList<OpenAppLocationEntry>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                Double latitude;
                // A NULL latitude, longitude or timestamp stays null in the entry instead of being
                // read as 0.0 or text.
                if (cursor.isNull(latitudeIndex)) {
                    latitude = null;
                }
                else {
                    latitude = cursor.getDouble(latitudeIndex);
                }
                Double longitude;
                if (cursor.isNull(longitudeIndex)) {
                    longitude = null;
                }
                else {
                    longitude = cursor.getDouble(longitudeIndex);
                }
                String timestamp;
                if (cursor.isNull(timestampIndex)) {
                    timestamp = null;
                }
                else {
                    timestamp = cursor.getString(timestampIndex);
                }
                list.add(new OpenAppLocationEntry(id, latitude, longitude, timestamp));
            }
            return list;
        }
        finally {
            // The cursor is closed and the query released even when a column lookup or row mapping
            // throws.
            cursor.close();
            query.release();
        }
    }
    
    @Override
    public Object fetchOpenAppLocation(final Continuation<? super Unit> continuation) {
        // Runs one DELETE over the whole of tblOpenAppLocation in a transaction and returns Unit;
        // nothing is read back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction and returned in finally
                // after endTransaction, so it goes back even when the delete fails.
                final SupportSQLiteStatement statement = LocationDao2.this.deleteAllStatement.acquire();
                LocationDao2.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    LocationDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    LocationDao2.this.database.endTransaction();
                    LocationDao2.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
