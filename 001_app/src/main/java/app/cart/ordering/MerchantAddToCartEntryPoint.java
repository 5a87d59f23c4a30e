/*
 * Hilt entry point in the activity component that MerchantContextAvailableListener casts the
 * generated component to, so that the fields of a MerchantAddToCartActivity can be injected.
 */
package app.cart.ordering;

import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MerchantAddToCartActivity.class)
@GeneratedEntryPoint
public interface MerchantAddToCartEntryPoint {
  void injectMerchantAddToCart(MerchantAddToCartActivity merchantAddToCartActivity);
}
