/*
 * Hilt entry point in the activity component that AddToCartBaseActivity casts its generated
 * component to, so that the fields of an AddToCartV2Activity can be injected.
 */
package app.addtocart;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AddToCartV2Activity.class)
@GeneratedEntryPoint
public interface AddToCartActivityEntryPoint {
  void injectAddToCartV2(AddToCartV2Activity addToCartV2Activity);
}
