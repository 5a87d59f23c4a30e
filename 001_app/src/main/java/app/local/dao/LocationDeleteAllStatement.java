package app.local.dao;

import u4.t_2;
import u4.x_2;

public final class LocationDeleteAllStatement extends x_2
{
    public LocationDeleteAllStatement(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        // No WHERE clause, so every tblOpenAppLocation row is removed.
        return "DELETE FROM tblOpenAppLocation";
    }
}
