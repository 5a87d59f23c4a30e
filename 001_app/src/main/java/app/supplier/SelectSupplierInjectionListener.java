/*
 * Runs Hilt member injection on the supplier selection activity the first time its context becomes
 * available.
 */
package app.supplier;

import android.content.Context;

import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class SelectSupplierInjectionListener implements OnContextAvailableListener {
    public final ComponentActivityBase activity;

    public SelectSupplierInjectionListener(ComponentActivityBase componentActivityBase) {
        this.activity = componentActivityBase;
    }

    @Override // contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        ComponentActivityBase activity = this.activity;
        // The flag is set before inject is called, so repeated context callbacks do nothing; the
        // activity is cast unchecked to SelectSupplierActivity, so only that subclass may use this
        // listener.
        if (!activity.injected) {
            activity.injected = true;
            ((SelectSupplierComponent) activity.generatedComponent()).inject((SelectSupplierActivity) UnsafeCasts.unsafeCast(activity));
        }
    }
}
