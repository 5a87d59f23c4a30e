/*
 * Holds the SQL for a shared statement that removes every row of tblOpenAppLocation; LocationDao2
 * acquires it and releases it around each delete.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class LocationDeleteAllStatement extends SharedSQLiteStatement
{
    public LocationDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM tblOpenAppLocation";
    }
}
