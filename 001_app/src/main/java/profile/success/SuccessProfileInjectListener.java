/*
 * Injects a SuccessMerchantProfileCreationActivity with Hilt when its context becomes available,
 * using the component that SuccessProfileHiltActivity.generatedComponent returns.
 */
package profile.success;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class SuccessProfileInjectListener implements OnContextAvailableListener {
  public final SuccessProfileHiltActivity activity;

  public SuccessProfileInjectListener(SuccessProfileHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      if (!this.activity.injected) {
          // Marking the activity injected before calling inject means later context callbacks on
          // the same instance never inject a second time.
          this.activity.injected = true;
          SuccessProfileActivityComponent component = (SuccessProfileActivityComponent) this.activity.generatedComponent();
          component.inject((SuccessMerchantProfileCreationActivity) UnsafeCasts.unsafeCast(this.activity));
      }
  }
}
