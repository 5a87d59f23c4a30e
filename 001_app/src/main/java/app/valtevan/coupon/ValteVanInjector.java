/*
 * Registered by ValteVanHiltActivity's constructor; uses ValteVanEntryPoint to inject the
 * activity.
 */
package app.valtevan.coupon;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.dashboard.awan_point.ValteVanActivity;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity once, when its context becomes available.
public final class ValteVanInjector implements OnContextAvailableListener {
  public final ValteVanHiltActivity activity;

  public ValteVanInjector(ValteVanHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    ValteVanHiltActivity activity = this.activity;
    // The flag is set before injecting, so a later callback skips injection even if the first
    // attempt throws.
    if (!activity.injected) {
      // The casts fail unless the component implements the entry point and the activity is a
      // ValteVanActivity.
      activity.injected = true;
      ((ValteVanEntryPoint) activity.generatedComponent()).inject(
          (ValteVanActivity) UnsafeCasts.unsafeCast(activity)
      );
    }
  }
}
