/*
 * Reads and writes two tables: tblLocation, which holds LocationEntry rows, and
 * tblLocationWorkerConfig, which holds GeoLocationConfigEntry rows. The three suspending writes
 * each hand a small callable to CoroutinesRoom.execute, and those callables reach back into this
 * object's public database and adapters. The two reads run synchronously on the calling thread and
 * map every row of their table into a list. Each read then closes its cursor and releases its
 * query. The config reader and the inner config insert adapter share one slot list converter, so
 * both use the same text form.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import android.database.Cursor;


import com.teltatix.app.geolocation.location.GeoLocationConfigEntry;
import com.teltatix.app.geolocation.location.GeoLocationConfigSlotEntry;
import com.teltatix.app.geolocation.location.GeoLocationConfigSlotListConverter;
import com.teltatix.app.network.model.location.LocationEntry;


import java.util.ArrayList;
import java.util.List;

public final class LocationDao_Impl implements LocationStore {
    /**
     * Turns the slot list into the text kept in the slots column and back. As a field initializer
     * it is set before the constructor body builds the inner adapter that uses it.
     */
    public final GeoLocationConfigSlotListConverter slotListConverter = new GeoLocationConfigSlotListConverter();
    public final RoomDatabase database;
    public final LocationInsertAdapter locationInsertAdapter;
    public final GeoLocationConfigInsertAdapter configInsertAdapter;
    public final LocationDeleteAllAdapter locationDeleteAdapter;

    public LocationDao_Impl(RoomDatabase database) {
        this.database = database;
        locationInsertAdapter = new LocationInsertAdapter(database);
        configInsertAdapter = new GeoLocationConfigInsertAdapter(database);
        locationDeleteAdapter = new LocationDeleteAllAdapter(database);
    }

    @Override
    public final Object requestLocation(Continuation continuation) {
        // Deletes every row of tblLocation through LocationDeleteAllCallable. The true flag tells
        // CoroutinesRoom that the work runs in a transaction.
        return CoroutinesRoom.execute(database, true, new LocationDeleteAllCallable(this), continuation);
    }

    @Override
    public final ArrayList<LocationEntry> getLocations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tblLocation", 0);
        // The read blocks the calling thread, and the assert fails if it is made from inside a
        // suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<LocationEntry> list;
        try {
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            // The list is sized to the row count up front; an empty table gives an empty list, not
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // primaryKey is read as a plain int with no NULL check, while the nullable columns
                // after it keep NULL as null.
                int primaryKey = cursor.getInt(primaryKeyIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String deviceId = cursor.isNull(deviceIdIndex) ? null : cursor.getString(deviceIdIndex);
                Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                Double radius = cursor.isNull(radiusIndex) ? null : Double.valueOf(cursor.getDouble(radiusIndex));
                String timestamp = cursor.isNull(timestampIndex) ? null : cursor.getString(timestampIndex);
                String event = cursor.isNull(eventIndex) ? null : cursor.getString(eventIndex);
                list.add(new LocationEntry(primaryKey, id, deviceId, latitude, longitude, radius, timestamp, event));
            }
        } finally {
            cursor.close();
            // Releasing returns the query object to Room's shared pool, so it must not be touched
            // after this.
            query.release();
        }
        return list;
    }

    @Override
    public final Object saveLocation(LocationEntry entry, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new LocationInsertCallable(this, entry), continuation);
    }

    @Override
    public final ArrayList<GeoLocationConfigEntry> getRecentLocations() {
        // Reads every stored config, with no filter or ordering in the query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tblLocationWorkerConfig", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<GeoLocationConfigEntry> list;
        try {
            int slotsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slots");
            int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int priorityCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priorityCode");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String slotsValue = cursor.isNull(slotsIndex) ? null : cursor.getString(slotsIndex);
                // The stored text is turned back into a slot list by the same converter the insert
                // adapter uses, and a NULL column is passed to it as null.
                List<GeoLocationConfigSlotEntry> slots = slotListConverter.fromString(slotsValue);
                // interval and priorityCode are read without NULL checks, as plain long and int.
                long interval = cursor.getLong(intervalIndex);
                int priorityCode = cursor.getInt(priorityCodeIndex);
                GeoLocationConfigEntry entry = new GeoLocationConfigEntry(slots, interval, priorityCode);
                // id is not a constructor argument, so it is set on the entry afterwards from the
                // row.
                entry.setId(cursor.getLong(idIndex));
                list.add(entry);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final Object updateGeoConfig(GeoLocationConfigEntry entry, Continuation continuation) {
        // Saves a config through LocationConfigInsertCallable; because the insert uses OR REPLACE,
        // an entry that conflicts with a stored key overwrites it.
        return CoroutinesRoom.execute(database, true, new LocationConfigInsertCallable(this, entry), continuation);
    }

    // Inner so that the slot list can be serialized with this DAO's converter.
    public final class GeoLocationConfigInsertAdapter extends EntityInsertionAdapter<GeoLocationConfigEntry> {
        public GeoLocationConfigInsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement stmt, GeoLocationConfigEntry value) {
            // A null result from the converter is stored as NULL in the slots column.
            String slots = slotListConverter.toString(value.getSlots());
            if (slots == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, slots);
            }
            stmt.bindLong(2, value.getInterval());
            stmt.bindLong(3, value.getPriorityCode());
            // id is bound fourth to match its place in the column list of createQuery, and all
            // four placeholders are bound on every call.
            stmt.bindLong(4, value.getId());
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `tblLocationWorkerConfig` (`slots`,`interval`,`priorityCode`,`id`) VALUES (?,?,?,?)";
        }
    }
}
