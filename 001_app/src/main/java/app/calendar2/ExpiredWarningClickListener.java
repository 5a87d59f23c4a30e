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
        // Delegates to the dialog's static handler, passing the dialog held since construction.
        PopUpSelectDateExpiredWarning.onWarningButtonClick(this.dialog);
    }
}
