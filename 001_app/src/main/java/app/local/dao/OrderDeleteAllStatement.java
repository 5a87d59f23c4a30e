/*
 * Holds a shared statement that removes every row of tbl_order; OrderDao.clearOnlineOrder acquires
 * and releases it.
 */
package app.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class OrderDeleteAllStatement extends SharedSQLiteStatement
{
    public OrderDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM tbl_order";
    }
}
