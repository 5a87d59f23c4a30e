/*
 * Opens the system location settings screen when a dialog button is pressed, using the context
 * captured at construction. The button index is ignored, so any button wired to this listener does
 * the same.
 */
package app.onboard.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public LocationSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$this_apply");
        context.startActivity(
            new Intent("android.settings.LOCATION_SOURCE_SETTINGS")
        );
    }
}
