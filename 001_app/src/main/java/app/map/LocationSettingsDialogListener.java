/*
 * Dialog button handler for the map picker that opens the system location settings screen.
 */
package app.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
    public final MapPickerActivity activity;

    public LocationSettingsDialogListener(MapPickerActivity mapPickerActivity) {
        this.activity = mapPickerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Only the positive button acts; the result comes back to the activity with request
            // code 14.
            this.activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 14);
        }
    }
}
