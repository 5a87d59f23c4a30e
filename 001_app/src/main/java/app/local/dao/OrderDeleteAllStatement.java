package app.local.dao;

import u4.t_2;
import u4.x_2;

public final class OrderDeleteAllStatement extends x_2
{
    public OrderDeleteAllStatement(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        // No WHERE clause, so every tbl_order row is removed.
        return "DELETE FROM tbl_order";
    }
}
