/*
 * Re-opens the camera to retake the store photo, after making the supplier selection layout
 * clickable again.
 */
package app.ui4;

import android.view.View;

import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity;

import app.binding2.StoreLocationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RetakePhotoClickListener implements View.OnClickListener {
    public final StoreLocationBinding binding;
    public final StoreLocationActivity activity;

    @Override
    public final void onClick(View view) {
        StoreLocationBinding binding = this.binding;
        StoreLocationActivity activity = this.activity;
        // The binding and the activity must both be non-null, or these checks stop the click
        // before anything changes.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        binding.supplierSelectionLayout.setClickable(true);
        activity.launchCamera();
    }

    public RetakePhotoClickListener(StoreLocationBinding binding, StoreLocationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
