/*
 * Closes HomeActivity on any click of the view it is set on. The clicked view is ignored, and a
 * null activity fails the parameter check first.
 */
package app.hilt.wiring;

import android.app.Activity;
import android.view.View;

import com.teltatix.app.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCloseClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeCloseClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
