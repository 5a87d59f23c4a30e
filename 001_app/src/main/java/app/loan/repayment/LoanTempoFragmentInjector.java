package app.loan.repayment;

import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in the fragment component, used to inject the active-loan fragment.
 */
@OriginatingElement(
        topLevelClass = LoanBridaBexFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoanTempoFragmentInjector {
    void injectLoanBridaBexFragment(LoanBridaBexFragment fragment);
}
