package payment;

import com.teltatix.app.home.loan.payment.PopUpAlertDeletePaymentRequest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component for PopUpAlertDeletePaymentRequest; Hilt_PopUpAlertDeletePaymentRequest casts the component to it.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = PopUpAlertDeletePaymentRequest.class)
@GeneratedEntryPoint
public interface PopUpAlertDeletePaymentRequestComponent {
    void injectPopUpAlertDeletePaymentRequest();
}
