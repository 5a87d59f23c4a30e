/*
 * Base for AddToCartV2Activity that runs Hilt field injection once the activity context is
 * available, through the listener that its constructor registers.
 */
package app.addtocart;

import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity;

import app.di20.PermissionActivity2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddToCartBaseActivity extends PermissionActivity2 {
  /**
   * Set on the first inject() so that any later call does nothing.
   */
  public boolean injected2 = false;

  public AddToCartBaseActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final void inject() {
    if (!injected2) {
      // The flag is set before injecting, so a nested or repeated call cannot inject twice.
      injected2 = true;
      ((AddToCartActivityEntryPoint) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAddToCartV2(UnsafeCasts.<AddToCartV2Activity>unsafeCast(this));
    }
  }
}
