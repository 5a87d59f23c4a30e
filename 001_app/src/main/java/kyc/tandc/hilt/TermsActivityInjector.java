/*
 * Performs member injection for TermsAndConditionsPrivacyPolicyActivity through the
 * TermsEntryPoint of its activity component.
 */
package kyc.tandc.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TermsAndConditionsPrivacyPolicyActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once, as soon as its context becomes available.
 */
public final class TermsActivityInjector implements OnContextAvailableListener {
  public final HiltTermsActivity activity;

  public TermsActivityInjector(HiltTermsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // The flag is set before injecting, so a later context callback returns early. The cast relies
    // on the activity being a TermsAndConditionsPrivacyPolicyActivity.
    activity.injected = true;
    ((TermsEntryPoint) activity.generatedComponent()).injectTermsAndConditions(UnsafeCasts.<TermsAndConditionsPrivacyPolicyActivity>unsafeCast(activity));
  }
}
