/*
 * Saves one LocationEntry for LocationDao_Impl.saveLocation. call inserts it through the DAO's
 * location adapter within a transaction and returns Unit as the result.
 */
package app.local.dao;

import com.teltatix.app.network.model.location.LocationEntry;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LocationInsertCallable implements Callable<Object> {
    public final LocationDao_Impl dao;
    public final LocationEntry entry;

    public LocationInsertCallable(LocationDao_Impl dao, LocationEntry entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public final Object call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // insert back.
        dao.database.beginTransaction();
        try {
            dao.locationInsertAdapter.insert(entry);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
