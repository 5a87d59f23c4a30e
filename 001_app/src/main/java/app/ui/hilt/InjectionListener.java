/*
 * On the first context callback, it treats the activity's generated component as the service
 * center entry point and asks it to inject the activity's members.
 */
package app.ui.hilt;

import android.content.Context;

import com.teltatix.app.auth.changenumber.servicecenter.ServiceCenterActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

/** Listener that injects the ServiceCenterActivity once its context is available. */
public final class InjectionListener implements OnContextAvailableListener {
    public final HiltComponentActivity activity;

    public InjectionListener(HiltComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback returns early. The cast
        // succeeds only when the activity is a ServiceCenterActivity.
        activity.injected = true;
        ((ServiceCenterActivityEntryPoint) (activity.generatedComponent()))
                .injectServiceCenterActivity(
                        ((ServiceCenterActivity)
                                UnsafeCasts.unsafeCast(activity)));
    }
}
