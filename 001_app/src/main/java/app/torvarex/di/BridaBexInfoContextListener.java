/*
 * Context-available callback, registered by BridaBexInfoBaseActivity, that injects
 * BridaBexInfoActivity's members through BridaBexInfoInjector on the first available context.
 */
package app.torvarex.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.presentation.activity.bridabex.BridaBexInfoActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class BridaBexInfoContextListener implements OnContextAvailableListener {
  public final BridaBexInfoBaseActivity activity;

  public BridaBexInfoContextListener(BridaBexInfoBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context appContext) {
    // Setting the flag before inject makes repeat callbacks no-ops; the explicit cast throws
    // unless the activity is a BridaBexInfoActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((BridaBexInfoInjector) (activity.generatedComponent()))
          .inject(((BridaBexInfoActivity) (UnsafeCasts.unsafeCast(activity))));
    }
  }
}
