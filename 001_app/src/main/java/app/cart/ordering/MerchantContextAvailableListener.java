/*
 * Runs Hilt field injection on a MerchantAddToCartActivity the first time its context becomes
 * available, using the component held by the base activity.
 */
package app.cart.ordering;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class MerchantContextAvailableListener
    implements OnContextAvailableListener {
  public final MerchantAddToCartBaseActivity activity;

  public MerchantContextAvailableListener(MerchantAddToCartBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    MerchantAddToCartBaseActivity activity = this.activity;
    // The flag is set before injecting, so any later context callback skips injection. The unsafe
    // cast assumes that the activity really is a MerchantAddToCartActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((MerchantAddToCartEntryPoint) activity.generatedComponent())
          .injectMerchantAddToCart(UnsafeCasts.<MerchantAddToCartActivity>unsafeCast(activity));
    }
  }
}
