/*
 * Click handler that closes a PopUpSelectDateExpiredWarning dialog and then notifies the static
 * listener declared on that dialog class.
 */
package app.calendar2;

import android.view.View;

import com.teltatix.app.stilib.ui.dialog.transction.schedule.PopUpSelectDateExpiredWarning;

public final class ExpiredWarningClickListener implements View.OnClickListener {
    public final PopUpSelectDateExpiredWarning dialog;

    public ExpiredWarningClickListener(PopUpSelectDateExpiredWarning popUpSelectDateExpiredWarning) {
        this.dialog = popUpSelectDateExpiredWarning;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Closes the dialog held since construction, then tells the shared listener.
        this.dialog.dismiss();
        // The listener is a static field, so one value is shared by every dialog instance; when it
        // is unset the dismissal still happens and only the notification is skipped.
        if (PopUpSelectDateExpiredWarning.listener != null) {
            PopUpSelectDateExpiredWarning.listener.onDismiss();
        }
    }
}
