/*
 * Runs Hilt member injection on the supplier location activity the first time its context becomes
 * available.
 */
package app.supplier;

import android.content.Context;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class SupplierLocationInjectionListener implements OnContextAvailableListener {
    public final SupplierLocationBaseActivity activity;

    public SupplierLocationInjectionListener(SupplierLocationBaseActivity supplierLocationBaseActivity) {
        this.activity = supplierLocationBaseActivity;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        SupplierLocationBaseActivity activity = this.activity;
        // The flag is set before inject is called, so later context callbacks do nothing; the
        // unchecked cast means only SupplierLocationActivity may be behind this base class.
        if (!activity.injected) {
            activity.injected = true;
            ((SupplierLocationComponent) activity.generatedComponent()).inject((SupplierLocationActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
