/*
 * Hilt entry point on the ActivityComponent used to inject the order done activity;
 * OrderDoneInjectionListener casts the component to it.
 */
package app.orderdone.inject;

import com.teltatix.app.home.cart.order_done.OrderDoneActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OrderDoneActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface OrderDoneEntryPoint {

    void injectOrderDone(OrderDoneActivity activity);
}
