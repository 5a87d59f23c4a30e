/*
 * Injects a PririVikBaseActivity through its Hilt component the first time the activity's context
 * becomes available.
 */
package app.pririvik;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Injects the activity once, as soon as its context is available. */
public final class PririVikContextListener implements OnContextAvailableListener {
  public final PririVikBaseActivity activity;

  public PririVikContextListener(PririVikBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    PririVikBaseActivity base = activity;
    if (!base.injected) {
      // The flag is set before injecting, so a repeated callback skips injection; the casts throw
      // ClassCastException if the component lacks PririVikActivityInjector or the activity is not
      // a PririVikLoanTransactionActivity.
      base.injected = true;
      ((PririVikActivityInjector) base.generatedComponent())
          .injectPririVikLoanTransaction(
              (PririVikLoanTransactionActivity) UnsafeCasts.unsafeCast(base));
    }
  }
}
