/*
 * Injects the order done activity's fields the first time a context is available, through
 * OrderDoneEntryPoint on the activity's component.
 */
package app.orderdone.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.cart.order_done.OrderDoneActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class OrderDoneInjectionListener implements OnContextAvailableListener {
    public final OrderDoneHiltActivity activity;

    public OrderDoneInjectionListener(OrderDoneHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        OrderDoneHiltActivity target = activity;
        // Inject only once, on the first available context
        if (!target.injected) {
            // Marked before injecting, so a later callback or a throw during injection never
            // triggers a second injection. The cast throws for any other activity class.
            target.injected = true;
            ((OrderDoneEntryPoint) target.generatedComponent()).injectOrderDone((OrderDoneActivity) UnsafeCasts.unsafeCast(target));
        }
    }
}
