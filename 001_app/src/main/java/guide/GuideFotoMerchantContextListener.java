/*
 * Injects a GuideFotoMerchantBaseActivity through its Hilt component the first time the activity's
 * context becomes available.
 */
package guide;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Injects the activity once, as soon as its context is available. */
public final class GuideFotoMerchantContextListener implements OnContextAvailableListener {
  public final GuideFotoMerchantBaseActivity activity;

  public GuideFotoMerchantContextListener(GuideFotoMerchantBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    GuideFotoMerchantBaseActivity base = this.activity;
    if (!base.injected) {
      // Set before injecting so a repeated callback does nothing; the casts throw
      // ClassCastException if the component lacks GuideFotoMerchantActivityInjector or the
      // activity is not a GuideFotoMerchantActivity.
      base.injected = true;
      ((GuideFotoMerchantActivityInjector) base.generatedComponent())
          .injectGuideFotoMerchantActivity(
              (GuideFotoMerchantActivity) UnsafeCasts.unsafeCast(base));
    }
  }
}
