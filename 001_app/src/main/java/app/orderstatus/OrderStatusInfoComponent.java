/*
 * Hilt entry point in ActivityComponent tied to OrderStatusInfoActivity;
 * OrderStatusInjectionListener casts the component to this type and calls inject, which takes no
 * argument.
 */
package app.orderstatus;

import com.teltatix.app.home.cart.v3.order_status.OrderStatusInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = OrderStatusInfoActivity.class)
public interface OrderStatusInfoComponent {
  void inject();
}
