/*
 * Registered by AddToCartBaseActivity's constructor; it calls inject() once the activity context
 * exists, and inject() itself skips any repeat calls.
 */
package app.addtocart;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener
    implements OnContextAvailableListener {
  public final AddToCartBaseActivity activity;

  public ContextAvailableListener(AddToCartBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
