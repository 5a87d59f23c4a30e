/*
 * Keeps one line-of-credit record in the line_of_credit table. saveLineOfCredit writes an entity
 * through the insert adapter, and clearLineOfCredit runs the shared delete-all statement.
 * observeLineOfCredit returns a Flow that reruns a LIMIT 1 query through LineOfCreditQueryCallable
 * each time line_of_credit changes. Both writes run synchronously in their own transaction and
 * assert that they are not inside a suspending one.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity;


public final class LineOfCreditDao_Impl implements LineOfCreditStore {
    public final RoomDatabase database;
    public final LineOfCreditInsertAdapter insertAdapter;
    public final LineOfCreditDeleteAllAdapter deleteAllAdapter;

    public LineOfCreditDao_Impl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new LineOfCreditInsertAdapter(database);
        deleteAllAdapter = new LineOfCreditDeleteAllAdapter(database);
    }

    @Override
    public final void clearLineOfCredit() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the adapter even when the delete throws.
        SupportSQLiteStatement deleteAll = deleteAllAdapter.acquire();
        database.beginTransaction();
        try {
            deleteAll.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllAdapter.release(deleteAll);
        }
    }

    @Override
    public final Flow observeLineOfCredit() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM line_of_credit LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"line_of_credit"}, new LineOfCreditQueryCallable(this, query));
    }

    @Override
    public final void saveLineOfCredit(LineOfCreditEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
