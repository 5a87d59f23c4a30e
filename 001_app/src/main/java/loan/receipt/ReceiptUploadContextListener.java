/*
 * Performs one-time member injection for the receipt upload activity when its context becomes
 * available, through its component cast to the receipt upload entry point.
 */
package loan.receipt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ReceiptUploadContextListener implements OnContextAvailableListener {
    public final HiltReceiptUploadBase activity;

    public ReceiptUploadContextListener(HiltReceiptUploadBase hiltReceiptUploadBase) {
        this.activity = hiltReceiptUploadBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag is set first, so injection never repeats for the same activity.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ReceiptUploadEntryPoint) this.activity.generatedComponent()).injectReceiptUpload((ReceiptUploadActivity) UnsafeCasts.unsafeCast(this.activity));
        }
    }
}
