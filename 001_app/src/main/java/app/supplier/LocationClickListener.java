/*
 * Click listener bound to one location string: a click reports that string to the place selection
 * listener.
 */
package app.supplier;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements View.OnClickListener {
    public final PlaceNameAdapter.PlaceSelectionListener listener;
    public final String location;

    /**
     * Both values are fixed at construction, so each clickable location needs its own instance.
     */
    public LocationClickListener(PlaceNameAdapter.PlaceSelectionListener listener, String location) {
        this.listener = listener;
        this.location = location;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaceNameAdapter.PlaceSelectionListener listener = this.listener;
        String location = this.location;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(location, "$location");
        // The clicked view is ignored; only the stored location is passed, after both captured
        // values are checked for null.
        listener.onPlaceSelected(location);
    }
}
