/*
 * One click listener shared by three screens, with action choosing the behaviour: 0 opens the
 * camera on a StoreLocationActivity, 1 closes a SuccessCreateNoteActivity, and any other value
 * closes a MapPickerActivity.
 */
package app.ui4;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;
import com.teltatix.app.home.merchant_sales.ordering.success.SuccessCreateNoteActivity;
import com.teltatix.app.stilib.ui.activity.kyc.map.MapPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    /**
     * The activity must be the type that its action expects, or onClick fails with a
     * ClassCastException.
     */
    public ActivityClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StoreLocationActivity storeLocationActivity = (StoreLocationActivity) activity;
                Intrinsics.checkNotNullParameter(storeLocationActivity, "this$0");
                storeLocationActivity.launchCamera();
                break;
            case 1:
                SuccessCreateNoteActivity successCreateNoteActivity = (SuccessCreateNoteActivity) activity;
                Intrinsics.checkNotNullParameter(successCreateNoteActivity, "this$0");
                successCreateNoteActivity.finish();
                break;
            // Any value other than 0 and 1 lands here, so an unexpected action casts the activity
            // to MapPickerActivity.
            default:
                MapPickerActivity mapPickerActivity = (MapPickerActivity) activity;
                Intrinsics.checkNotNullParameter(mapPickerActivity, "this$0");
                mapPickerActivity.finish();
                break;
        }
    }
}
