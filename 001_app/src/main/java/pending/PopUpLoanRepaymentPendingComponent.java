package pending;

import com.teltatix.app.home.loan.bridabex.repayment.method.PopUpLoanRepaymentPending;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component for PopUpLoanRepaymentPending; Hilt_PopUpLoanRepaymentPending casts the component to it.
 */
@InstallIn({ FragmentComponent.class })
@OriginatingElement(topLevelClass = PopUpLoanRepaymentPending.class)
@GeneratedEntryPoint
public interface PopUpLoanRepaymentPendingComponent {
    void injectPopUpLoanRepaymentPending();
}
