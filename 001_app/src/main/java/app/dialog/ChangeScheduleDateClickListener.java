/*
 * Moves the change-schedule dialog from its question panel to its date picker when clicked. It
 * refreshes the calendar view with the current time, the stored date list and the selected date.
 * It then starts a 200 ms slide-down and fade of the question panel and shows the date-picker
 * panel at once. HideQuestionListener gets the end of that animation.
 */
package app.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltatix.app.R;
import com.teltatix.app.custom.calendar.CalendarView;
import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog;
import com.teltatix.app.custom.dialog.ChangeScheduleBottomSheetDialog.HideQuestionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeScheduleDateClickListener implements View.OnClickListener {
    public final  ChangeScheduleBottomSheetDialog dialog;
    /**
     * Raw list passed unchanged to CalendarView.updateCalendar; nothing here checks its element
     * type.
     */
    public final  ArrayList dates;
    public final  Date selectedDate;
    public final  View view;

    @Override
    public final void onClick(View view) {
        ChangeScheduleBottomSheetDialog dialog = this.dialog;
        ArrayList dates = this.dates;
        Date selectedDate = this.selectedDate;
        // Its height sets how far the question panel slides, so a view with height 0 makes the
        // panel only fade in place.
        View rootView = this.view;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(rootView, "$view");
        Calendar cal = Calendar.getInstance();
        ((CalendarView) dialog.findCachedDialogView(R.id.calendar_view)).updateCalendar(cal, dates, selectedDate);
        // Slide the question panel away, then show the date picker
        ((ConstraintLayout) dialog.findCachedDialogView(R.id.ll_question)).animate().translationY(((float) rootView.getHeight())).alpha(0.0f).setDuration(200).setListener(new HideQuestionListener(dialog));
        ConstraintLayout ll_date_picker = (ConstraintLayout) dialog.findCachedDialogView(R.id.ll_date_picker);
        Intrinsics.checkNotNullExpressionValue(ll_date_picker, "ll_date_picker");
        // Shown without waiting for the animation, so both panels are on screen during the 200 ms
        // fade.
        ll_date_picker.setVisibility(View.VISIBLE);
    }

    public ChangeScheduleDateClickListener(ChangeScheduleBottomSheetDialog changeScheduleBottomSheetDialog, ArrayList arrayList, Date date, View view) {
        this.dialog = changeScheduleBottomSheetDialog;
        this.dates = arrayList;
        this.selectedDate = date;
        this.view = view;
    }
}
