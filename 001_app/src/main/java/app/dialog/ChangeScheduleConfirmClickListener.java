/*
 * Forwards a confirm click to ChangeScheduleBottomSheetDialog.submitSelectedDate and keeps no
 * state besides the two references it was built with.
 */
package app.dialog;

import android.view.View;

import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;

import java.util.Date;

import kotlin.jvm.internal.Ref;

/**
 * Submits the chosen schedule through the dialog's static helper, using the dateSelected ref fixed
 * at construction.
 */
public final class ChangeScheduleConfirmClickListener implements View.OnClickListener {
    /**
     * Shared mutable holder. Code holding the same ref can change its element before the click,
     * and submitSelectedDate receives the holder rather than a copied date.
     */
    public final Ref.ObjectRef<Date> dateSelected;
    public final ChangeScheduleBottomSheetDialog dialog;

    public ChangeScheduleConfirmClickListener(Ref.ObjectRef<Date> dateSelected, ChangeScheduleBottomSheetDialog changeScheduleBottomSheetDialog) {
        this.dateSelected = dateSelected;
        this.dialog = changeScheduleBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        ChangeScheduleBottomSheetDialog.submitSelectedDate(this.dateSelected, this.dialog);
    }
}
