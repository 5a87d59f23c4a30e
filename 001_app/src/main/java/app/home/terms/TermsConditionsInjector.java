/*
 * Registered by TermsConditionsHiltActivity's constructor; uses TermsConditionsEntryPoint to
 * inject the activity.
 */
package app.home.terms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.account.terms_conditions.TermsConditionsActivity;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity once, when its context becomes available.
public final class TermsConditionsInjector implements OnContextAvailableListener {
  public final TermsConditionsHiltActivity activity;

  public TermsConditionsInjector(TermsConditionsHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before injecting, so a later callback skips injection even if the first
    // attempt throws.
    if (!activity.injected) {
      // The casts fail unless the component implements the entry point and the activity is a
      // TermsConditionsActivity.
      activity.injected = true;
      ((TermsConditionsEntryPoint) activity.generatedComponent()).inject(
          (TermsConditionsActivity) UnsafeCasts.unsafeCast(activity)
      );
    }
  }
}
