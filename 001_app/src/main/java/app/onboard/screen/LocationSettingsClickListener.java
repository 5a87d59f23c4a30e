package app.onboard.screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that opens the system location settings screen. Which button was pressed
 * is ignored.
 */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public LocationSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        Context this0 = context;
        Intrinsics.checkNotNullParameter(this0, "$this_apply");
        this0.startActivity(
            new Intent("android.settings.LOCATION_SOURCE_SETTINGS")
        );
    }
}
