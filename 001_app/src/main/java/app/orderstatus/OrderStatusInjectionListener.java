/*
 * Runs the one-time injection for the order-status activity when its context becomes available,
 * guarded by the activity's injected flag.
 */
package app.orderstatus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.cart.v3.order_status.OrderStatusInfoActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class OrderStatusInjectionListener implements OnContextAvailableListener {

    public final OrderStatusInfoBaseActivity activity;

    public OrderStatusInjectionListener(OrderStatusInfoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        OrderStatusInfoBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so later context events skip this block even if
            // inject throws.
            activity.injected = true;
            // The cast works only if the activity's component implements OrderStatusInfoComponent;
            // otherwise it throws ClassCastException.
            OrderStatusInfoComponent component = (OrderStatusInfoComponent) activity.generatedComponent();
            OrderStatusInfoActivity infoActivity = (OrderStatusInfoActivity) UnsafeCasts.unsafeCast(activity);
            component.inject();
        }
    }
}
