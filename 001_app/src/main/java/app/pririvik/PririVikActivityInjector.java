/*
 * Hilt entry point installed in the activity component; PririVikContextListener casts the
 * component to this interface and calls its one method to inject PririVikLoanTransactionActivity.
 */
package app.pririvik;

import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PririVikLoanTransactionActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PririVikActivityInjector {
    void injectPririVikLoanTransaction(PririVikLoanTransactionActivity pririVikLoanTransactionActivity);
}
