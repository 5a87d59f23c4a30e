/*
 * Dialog button handler that dismisses the dialog first and then runs the optional callback; with
 * a null callback it only dismisses.
 */
package app.loan.repayment;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Function0<?> callback;

    public DialogDismissListener(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0<?> callback = this.callback;
        dialogInterface.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }
}
