/*
 * Injects a SelectSupplierBaseActivity through its Hilt component the first time the activity's
 * context becomes available.
 */
package app.supplier2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Injects the activity once, as soon as its context is available. */
public final class SelectSupplierContextListener implements OnContextAvailableListener {
  public final SelectSupplierBaseActivity activity;

  public SelectSupplierContextListener(SelectSupplierBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    SelectSupplierBaseActivity base = activity;
    if (!base.injected) {
      // Set before injecting so a repeated callback does nothing; the casts throw
      // ClassCastException if the component lacks SelectSupplierActivityInjector or the activity
      // is not a SelectSupplierActivity.
      base.injected = true;
      ((SelectSupplierActivityInjector) base.generatedComponent())
          .injectSelectSupplier((SelectSupplierActivity) UnsafeCasts.unsafeCast(base));
    }
  }
}
