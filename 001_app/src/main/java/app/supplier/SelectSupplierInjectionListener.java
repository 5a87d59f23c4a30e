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
        ComponentActivityBase this$0 = this.activity;
        // The flag is set before injecting, so injection happens once per activity even if the
        // context becomes available again.
        if (!this$0.injected) {
            this$0.injected = true;
            ((SelectSupplierComponent) this$0.generatedComponent()).inject((SelectSupplierActivity) UnsafeCasts.unsafeCast(this$0));
        }
    }
}
