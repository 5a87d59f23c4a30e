package app.local.dao;

import com.teltatix.app.network.model.location.OpenAppLocationEntry;

import u4.t_2;

public final class LocationInsertAdapter extends u4.g_2
{
    public LocationInsertAdapter(final t_2 database) {
        super(database);
    }
    
    @Override
    public final String b() {
        // An id of 0 goes through nullif and is stored as NULL. Other ids go in as given, and OR
        // REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `tblOpenAppLocation` (`id`,`latitude`,`longitude`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
    }
    
    @Override
    public final void d(final z4.f_2 statement, final Object item) {
        final OpenAppLocationEntry openAppLocationEntry = (OpenAppLocationEntry) item;
        statement.H(1, openAppLocationEntry.getId());
        // The null check must come before the (double) cast, because unboxing a null Double throws
        // NullPointerException.
        if (openAppLocationEntry.getLatitude() == null) {
            statement.n0(2);
        }
        else {
            statement.u(2, (double)openAppLocationEntry.getLatitude());
        }
        if (openAppLocationEntry.getLongitude() == null) {
            statement.n0(3);
        }
        else {
            statement.u(3, (double)openAppLocationEntry.getLongitude());
        }
        if (openAppLocationEntry.getTimestamp() == null) {
            statement.n0(4);
        }
        else {
            statement.n(4, openAppLocationEntry.getTimestamp());
        }
    }
}
