/*
 * Performs member injection for TempoCloudSubmissionActivity through the TempoCloudEntryPoint of
 * its activity component.
 */
package kyc.tandc.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once, as soon as its context becomes available.
 */
public final class TempoCloudActivityInjector implements OnContextAvailableListener {
  public final HiltCloudActivity activity;

  public TempoCloudActivityInjector(HiltCloudActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    // The flag is set before injecting, so a later context callback returns early. The cast relies
    // on the activity being a TempoCloudSubmissionActivity.
    activity.injected = true;
    ((TempoCloudEntryPoint) activity.generatedComponent()).injectTempoCloud(UnsafeCasts.<TempoCloudSubmissionActivity>unsafeCast(activity));
  }
}
