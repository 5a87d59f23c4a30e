/*
 * Runnable that, when run, calls load() on the given MapPickerActivity's map loader.
 */
package app.map;

import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

public final class MapPickerLoadRunnable implements Runnable {
    public final MapPickerActivity activity;

    public MapPickerLoadRunnable(MapPickerActivity mapPickerActivity) {
        this.activity = mapPickerActivity;
    }

    @Override
    public final void run() {
        this.activity.getMapLoader().load();
    }
}
