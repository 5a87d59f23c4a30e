/*
 * Writes one LocationEntry as a row of tblLocation. bind fills the eight placeholders in the
 * column order of createQuery and binds NULL for each absent value. LocationInsertCallable calls
 * insert on it inside a transaction.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.teltatix.app.network.model.location.LocationEntry;


public final class LocationInsertAdapter extends EntityInsertionAdapter<LocationEntry> {
    public LocationInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL in place of a primary key of 0, which lets SQLite assign a key
        // for an integer primary key column. A nonzero key such as 7 is kept, and with OR REPLACE
        // it overwrites any row already holding 7.
        return "INSERT OR REPLACE INTO `tblLocation` (`primaryKey`,`id`,`deviceId`,`latitude`,`longitude`,`radius`,`timestamp`,`event`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LocationEntry value) {
        // primaryKey is always bound as a number; a value of 0 becomes NULL through nullif in the
        // statement.
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getId());
        }
        if (value.getDeviceId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDeviceId());
        }
        if (value.getLatitude() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindDouble(5, value.getLongitude());
        }
        if (value.getRadius() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindDouble(6, value.getRadius());
        }
        if (value.getTimestamp() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getTimestamp());
        }
        if (value.getEvent() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getEvent());
        }
    }
}
