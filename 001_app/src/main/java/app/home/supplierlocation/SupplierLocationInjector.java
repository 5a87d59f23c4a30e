/*
 * Registered by SupplierLocationHiltActivity's constructor; uses SupplierLocationEntryPoint to
 * inject the activity.
 */
package app.home.supplierlocation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity once, when its context becomes available.
public final class SupplierLocationInjector implements OnContextAvailableListener {
  public final SupplierLocationHiltActivity activity;

  public SupplierLocationInjector(SupplierLocationHiltActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before injecting, so a later callback skips injection even if the first
    // attempt throws.
    if (!activity.injected) {
      // The casts fail unless the component implements the entry point and the activity is a
      // SupplierLocationActivity.
      activity.injected = true;
      ((SupplierLocationEntryPoint) activity.generatedComponent()).injectSupplierLocation(
          (SupplierLocationActivity) UnsafeCasts.unsafeCast(activity)
      );
    }
  }
}
