package payment;

import com.teltatix.app.home.loan.payment.PaymentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point of PaymentFragment; Hilt_PaymentFragment casts the fragment component to it.
 */
@OriginatingElement(topLevelClass = PaymentFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PaymentFragmentComponent {
    void injectPaymentFragment(PaymentFragment paymentFragment);
}
