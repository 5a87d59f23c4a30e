/*
 * Empties tblLocation for LocationDao_Impl.requestLocation. call acquires the DAO's shared delete
 * statement, runs it inside a transaction and returns Unit.
 */
package app.local.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LocationDeleteAllCallable implements Callable<Object> {
    public final LocationDao_Impl dao;

    public LocationDeleteAllCallable(LocationDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        SupportSQLiteStatement deleteAll = dao.locationDeleteAdapter.acquire();
        dao.database.beginTransaction();
        try {
            deleteAll.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            // The statement is released after endTransaction in finally, so it goes back to the
            // adapter even when the delete throws.
            dao.locationDeleteAdapter.release(deleteAll);
        }
    }
}
