/*
 * Binds an open-app location into a reusable INSERT OR REPLACE on tblOpenAppLocation, with
 * parameters 1 to 4 in the column order of the SQL text; LocationDao2 runs it inside a
 * transaction.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.teltatix.app.network.model.location.OpenAppLocationEntry;


public final class OpenAppLocationInsertAdapter extends EntityInsertionAdapter
{
    public OpenAppLocationInsertAdapter(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL through nullif, and any other id is stored unchanged; a row with
        // a clashing key replaces the old one.
        return "INSERT OR REPLACE INTO `tblOpenAppLocation` (`id`,`latitude`,`longitude`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
    }
    
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        final OpenAppLocationEntry openAppLocationEntry = (OpenAppLocationEntry) item;
        statement.bindLong(1, openAppLocationEntry.getId());
        // A missing latitude, longitude or timestamp is bound as SQL NULL; casting a null boxed
        // Double to double would throw instead.
        if (openAppLocationEntry.getLatitude() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindDouble(2, (double)openAppLocationEntry.getLatitude());
        }
        if (openAppLocationEntry.getLongitude() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindDouble(3, (double)openAppLocationEntry.getLongitude());
        }
        if (openAppLocationEntry.getTimestamp() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, openAppLocationEntry.getTimestamp());
        }
    }
}
