package app.edc.hilt;

import android.content.DialogInterface;

import com.teltatix.app.stilib.ui.activity.transaction.edc.transaction.TransactionEdcActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Negative and neutral clicks leave TransactionEdcActivity open.
 */
public final class EdcDialogCloseListener implements DialogInterface.OnClickListener {
    public final TransactionEdcActivity activity;

    public EdcDialogCloseListener(TransactionEdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only the positive button closes the screen.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }
}
