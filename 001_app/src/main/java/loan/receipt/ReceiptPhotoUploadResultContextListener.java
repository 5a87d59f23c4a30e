/*
 * Injects the receipt photo result activity once, when its context first becomes available, by
 * casting the activity's component to the receipt photo result entry point.
 */
package loan.receipt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptPhotoUploadResultActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ReceiptPhotoUploadResultContextListener implements OnContextAvailableListener {
    public final HiltReceiptPhotoUploadResultBase activity;

    public ReceiptPhotoUploadResultContextListener(HiltReceiptPhotoUploadResultBase hiltReceiptPhotoUploadResultBase) {
        this.activity = hiltReceiptPhotoUploadResultBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag flips before injection, so later calls on the same instance do nothing.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ReceiptPhotoUploadResultEntryPoint) this.activity.generatedComponent()).injectReceiptPhotoUploadResult((ReceiptPhotoUploadResultActivity) UnsafeCasts.unsafeCast(this.activity));
        }
    }
}
