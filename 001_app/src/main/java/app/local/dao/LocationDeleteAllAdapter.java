package app.local.dao;

import room.RoomDatabase;
import room.SharedSQLiteStatement;

/**
 * Shared DELETE for tblLocation. Callers acquire the statement and must release it.
 */
public final class LocationDeleteAllAdapter extends SharedSQLiteStatement {
    public LocationDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tblLocation";
    }
}
