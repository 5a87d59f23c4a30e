/*
 * Context-available callback that runs Hilt field injection for the order cancellation reason
 * activity once, through the activity's component cast to CancelActivityInjector.
 */
package app.ordercancel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.order_detail.order_cancellation.OrderCancellationReasonActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The flag is set before injecting, so a repeated context event is a no-op.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((CancelActivityInjector) injectableActivity.generatedComponent())
                    .inject((OrderCancellationReasonActivity) UnsafeCasts.unsafeCast(injectableActivity));
        }
    }
}
