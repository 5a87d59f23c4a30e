/*
 * Context-available callback, registered by BridaBexBaseActivity, that injects the activity's
 * members through BridaBexActivityInjector the first time a context becomes available.
 */
package app.kyc.origination;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class BridaBexContextListener implements OnContextAvailableListener {
  public final BridaBexBaseActivity activity;

  public BridaBexContextListener(BridaBexBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context appContext) {
    // The flag is set before inject runs, so a later callback does nothing; the explicit cast
    // throws unless the activity really is a BridaBexActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((BridaBexActivityInjector) (activity.generatedComponent()))
          .inject(((BridaBexActivity) (UnsafeCasts.unsafeCast(activity))));
    }
  }
}
