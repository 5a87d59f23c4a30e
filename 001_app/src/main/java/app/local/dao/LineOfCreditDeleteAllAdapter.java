/*
 * Supplies the shared statement that deletes every row of line_of_credit; LineOfCreditDao_Impl
 * acquires and releases it around each clear.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class LineOfCreditDeleteAllAdapter extends SharedSQLiteStatement {
    public LineOfCreditDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM line_of_credit";
    }
}
