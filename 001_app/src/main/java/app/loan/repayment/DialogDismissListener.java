package app.loan.repayment;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog button handler that closes the dialog and then runs an optional callback.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Function0<?> callback;

    public DialogDismissListener(Function0<?> function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0<?> function0 = this.callback;
        // The dialog is dismissed before the callback runs. The pressed button is ignored, and a
        // null callback just dismisses.
        dialogInterface.dismiss();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
