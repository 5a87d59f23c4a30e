/*
 * Injects the order-details activity the first time a context becomes available. The activity's
 * injected flag is set before injecting, so later context callbacks skip injection.
 */
package app.orderdetail;

import android.content.Context;

import com.teltatix.app.home.order_detail.OrderDetailsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public ActivityInjectionListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((OrderDetailsInjector)activity.generatedComponent()).inject((OrderDetailsActivity)UnsafeCasts.unsafeCast(activity));
        }

    }
}
