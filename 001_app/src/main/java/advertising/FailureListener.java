/*
 * Turns a failed task into a location callback with null, so the listener still gets an answer
 * when the lookup fails.
 */
package advertising;

import ix.Intrinsics;

import tasks.OnFailureListener;

import app.hilt.wiring.AppLaunchLocationListener;

public final class FailureListener implements OnFailureListener {
    public final AdIdProvider.LocationCallback listener;

    public FailureListener(AppLaunchLocationListener appLaunchLocationListener) {
        this.listener = appLaunchLocationListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        AdIdProvider.LocationCallback locationCallback = this.listener;
        Intrinsics.checkNotNullParameter(locationCallback, "$listener");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The exception is only checked for null; the callback never sees it, just null.
        locationCallback.onLocation(null);
    }
}
