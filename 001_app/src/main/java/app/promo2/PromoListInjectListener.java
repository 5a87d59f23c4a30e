/*
 * Runs Hilt field injection for a PromoListActivity when its context becomes available, using the
 * component returned by PromoListHiltActivity.generatedComponent.
 */
package app.promo2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.dashboard.banner.list.PromoListActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class PromoListInjectListener implements OnContextAvailableListener {
  public final PromoListHiltActivity activity;

  public PromoListInjectListener(PromoListHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
      if (!this.activity.injected) {
          // The flag is set before injecting, so repeated context callbacks on the same activity
          // inject at most once.
          this.activity.injected = true;
          PromoListActivityComponent component = (PromoListActivityComponent) this.activity.generatedComponent();
          component.inject((PromoListActivity) UnsafeCasts.unsafeCast(this.activity));
      }
  }
}
