package app.local.dao;

import android.database.Cursor;

import com.teltatix.app.network.model.location.OpenAppLocationEntry;

import h0.k0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import u4.t_2;
import u4.v_2;

/**
 * Stores locations in tblOpenAppLocation. The save and delete paths pass their work to em.c_2.i as
 * a Callable together with the caller's continuation. getOpenAppLocations reads directly on the
 * calling thread.
 */
public final class LocationDao2 implements OpenAppLocationStore {
    public final t_2 database;
    public final LocationInsertAdapter insertAdapter;
    public final LocationDeleteAllStatement deleteAllStatement;
    
    public LocationDao2(final t_2 database) {
        this.database = database;
        this.insertAdapter = new LocationInsertAdapter(database);
        this.deleteAllStatement = new LocationDeleteAllStatement(database);
    }
    
    @Override
    public Object saveOpenAppLocation(final OpenAppLocationEntry openAppLocationEntry, final zw.d_2<? super vw.l_2> continuation) {
        return em.c_2.i(this.database, new Callable<vw.l_2>() {
            @Override
            public vw.l_2 call() throws Exception {
                // n() follows the insert inside try, so it is reached only when e() returns
                // normally. k() in finally runs either way.
                LocationDao2.this.database.c();
                try {
                    LocationDao2.this.insertAdapter.e(openAppLocationEntry);
                    LocationDao2.this.database.n();
                    return vw.l_2.a;
                }
                finally {
                    LocationDao2.this.database.k();
                }
            }
        }, continuation);
    }
    
    @Override
    public ArrayList<OpenAppLocationEntry> getOpenAppLocations() {
        // There is no ORDER BY, so rows come back in no fixed order. An empty table gives an empty
        // list.
        final v_2 query = v_2.h(0, "SELECT * FROM tblOpenAppLocation");
        this.database.b();
        final Cursor cursor = k0_2.i(this.database, query);
        try {
            final int idIndex = d6.f_2.f(cursor, "id");
            final int latitudeIndex = d6.f_2.f(cursor, "latitude");
            final int longitudeIndex = d6.f_2.f(cursor, "longitude");
            final int timestampIndex = d6.f_2.f(cursor, "timestamp");
            final ArrayList<OpenAppLocationEntry> list = new ArrayList<OpenAppLocationEntry>(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(idIndex);
                Double latitude;
                // Latitude and longitude are Double, so a NULL cell stays null rather than reading
                // as 0.0.
                if (cursor.isNull(latitudeIndex)) {
                    latitude = null;
                }
                else {
                    latitude = cursor.getDouble(latitudeIndex);
                }
                Double longitude;
                if (cursor.isNull(longitudeIndex)) {
                    longitude = null;
                }
                else {
                    longitude = cursor.getDouble(longitudeIndex);
                }
                String timestamp;
                if (cursor.isNull(timestampIndex)) {
                    timestamp = null;
                }
                else {
                    timestamp = cursor.getString(timestampIndex);
                }
                list.add(new OpenAppLocationEntry(id, latitude, longitude, timestamp));
            }
            return list;
        }
        finally {
            cursor.close();
            query.p();
        }
    }
    
    /**
     * Reads nothing: deletes every row in tblOpenAppLocation.
     */
    @Override
    public Object fetchOpenAppLocation(final zw.d_2<? super vw.l_2> continuation) {
        return em.c_2.i(this.database, new Callable<vw.l_2>() {
            @Override
            public vw.l_2 call() throws Exception {
                final z4.f_2 statement = LocationDao2.this.deleteAllStatement.a();
                LocationDao2.this.database.c();
                try {
                    statement.q();
                    LocationDao2.this.database.n();
                    return vw.l_2.a;
                }
                finally {
                    LocationDao2.this.database.k();
                    // The statement from a() goes back to c() even when q() throws.
                    LocationDao2.this.deleteAllStatement.c(statement);
                }
            }
        }, continuation);
    }
}
