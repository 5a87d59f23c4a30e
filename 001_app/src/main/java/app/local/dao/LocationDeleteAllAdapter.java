/*
 * Supplies the shared statement that empties tblLocation; LocationDeleteAllCallable acquires and
 * releases it around each delete.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class LocationDeleteAllAdapter extends SharedSQLiteStatement {
    public LocationDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tblLocation";
    }
}
