/*
 * Context-available callback that performs Hilt member injection for the location permission
 * detail activity. BaseHiltLocationActivity registers it in its constructor. On the first call it
 * sets the injected flag, gets the activity's generated component as the entry point, and passes
 * in the activity cast to its concrete class.
 */
package app.fragment;

import android.content.Context;

import com.teltatix.app.home.permissions.LocationPermissionDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class LocationDetailContextListener implements OnContextAvailableListener {
    public final /* synthetic */ BaseHiltLocationActivity activity;

    public LocationDetailContextListener(BaseHiltLocationActivity baseHiltLocationActivity) {
        this.activity = baseHiltLocationActivity;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseHiltLocationActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so a later context callback does nothing.
            activity.injected = true;
            ((LocationPermissionDetailActivityInjector) activity.generatedComponent()).injectLocationPermissionDetailActivity((LocationPermissionDetailActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
