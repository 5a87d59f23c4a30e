/*
 * Saves one GeoLocationConfigEntry for LocationDao_Impl.updateGeoConfig, which hands this callable
 * to CoroutinesRoom.execute. call inserts it through the DAO's config adapter inside a transaction
 * and returns Unit as the result.
 */
package app.local.dao;

import com.teltatix.app.geolocation.location.GeoLocationConfigEntry;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LocationConfigInsertCallable implements Callable<Object> {
    public final LocationDao_Impl dao;
    public final GeoLocationConfigEntry entry;

    public LocationConfigInsertCallable(LocationDao_Impl dao, GeoLocationConfigEntry entry) {
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public final Object call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back.
        dao.database.beginTransaction();
        try {
            dao.configInsertAdapter.insert(entry);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
