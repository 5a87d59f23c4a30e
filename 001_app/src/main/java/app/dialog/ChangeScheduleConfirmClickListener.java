package app.dialog;

import android.view.View;

import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;

import ix.b0_2;

/**
 * Submits the chosen schedule through the dialog's static helper, using the model fixed at
 * construction.
 */
public final class ChangeScheduleConfirmClickListener implements View.OnClickListener {
    public final b0_2 model;
    public final ChangeScheduleBottomSheetDialog dialog;

    public ChangeScheduleConfirmClickListener(b0_2 scheduleModel, ChangeScheduleBottomSheetDialog changeScheduleBottomSheetDialog) {
        this.model = scheduleModel;
        this.dialog = changeScheduleBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ChangeScheduleBottomSheetDialog.submitSelectedDate(this.model, this.dialog);
    }
}
