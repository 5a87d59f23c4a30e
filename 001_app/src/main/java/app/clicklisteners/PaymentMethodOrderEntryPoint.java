/*
 * Hilt entry point in the activity component whose single method injects a
 * PaymentMethodOnlineOrderActivity; the annotations mark it as generated and tie it to that
 * activity.
 */
package app.clicklisteners;

import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PaymentMethodOnlineOrderActivity.class
)
public interface PaymentMethodOrderEntryPoint {
  void injectPaymentMethodOnlineOrder(PaymentMethodOnlineOrderActivity activity);
}
