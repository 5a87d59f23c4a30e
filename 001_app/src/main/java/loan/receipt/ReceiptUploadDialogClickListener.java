/*
 * Dialog button handler for the receipt upload screen: the positive button opens the settings
 * screen, built from the navigator's intents, for a result. Any other button does nothing here.
 */
package loan.receipt;

import android.content.DialogInterface;

import app.image.Navigator;
import com.teltatix.app.stilib.ui.activity.transaction.receipt.ReceiptUploadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptUploadDialogClickListener implements DialogInterface.OnClickListener {
    public final ReceiptUploadActivity activity;

    public ReceiptUploadDialogClickListener(ReceiptUploadActivity receiptUploadActivity) {
        this.activity = receiptUploadActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReceiptUploadActivity receiptUploadActivity = this.activity;
        Intrinsics.checkNotNullParameter(receiptUploadActivity, "this$0");
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The activity receives the outcome of the settings screen under request code 2143.
            receiptUploadActivity.startActivityForResult(Navigator.Companion.getIntents().settingsIntent(receiptUploadActivity), 2143);
        }
    }
}
