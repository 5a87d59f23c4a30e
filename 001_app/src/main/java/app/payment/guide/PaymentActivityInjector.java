/*
 * Hilt entry point in the activity component. PaymentActivityContextListener casts the component
 * to it in order to inject the payment method guide activity.
 */
package app.payment.guide;

import com.teltatix.app.stilib.ui.activity.repayment.payment.PaymentMethodGuideActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PaymentMethodGuideActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PaymentActivityInjector {
    void injectPaymentMethodGuide(PaymentMethodGuideActivity activity);
}
