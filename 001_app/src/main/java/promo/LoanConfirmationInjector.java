/*
 * Hilt entry point in ActivityComponent for LoanConfirmationActivity;
 * LoanConfirmationInjectionListener calls injectLoanConfirmation with the activity whose members
 * are filled from that component.
 */
package promo;

import com.teltatix.app.stilib.ui.activity.transaction.loanconformation.LoanConfirmationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LoanConfirmationActivity.class)
public interface LoanConfirmationInjector {
  void injectLoanConfirmation(LoanConfirmationActivity activity);
}
