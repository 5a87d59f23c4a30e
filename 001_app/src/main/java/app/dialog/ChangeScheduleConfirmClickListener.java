package app.dialog;

import android.view.View;

import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;

import java.util.Date;

import kotlin.jvm.internal.Ref;

/**
 * Submits the chosen schedule through the dialog's static helper, using the model fixed at
 * construction.
 */
public final class ChangeScheduleConfirmClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<Date> model;
    public final ChangeScheduleBottomSheetDialog dialog;

    public ChangeScheduleConfirmClickListener(Ref.ObjectRef<Date> scheduleModel, ChangeScheduleBottomSheetDialog changeScheduleBottomSheetDialog) {
        this.model = scheduleModel;
        this.dialog = changeScheduleBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ChangeScheduleBottomSheetDialog.submitSelectedDate(this.model, this.dialog);
    }
}
