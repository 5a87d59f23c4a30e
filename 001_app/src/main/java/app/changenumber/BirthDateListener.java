/*
 * Handles the date chosen in the birth-date picker. It writes the date into the given calendar,
 * which is the one the picker was opened with. It then stores the date on the activity as a
 * yyyy-MM-dd string, which SubmitClickListener later sends, and shows the same text in the
 * birth-date field. Last, it lets the activity re-evaluate its next button.
 */
package app.changenumber;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final SecurityQuestionActivity activity;

    public BirthDateListener(Calendar calendar, SecurityQuestionActivity activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        SecurityQuestionActivity activity = this.activity;
        // The month arrives zero-based from the picker, so 1990, 0, 15 sets January and formats as
        // 1990-01-15.
        calendar.set(year, month, dayOfMonth);
        String pattern = "yyyy-MM-dd";
        Date date = calendar.getTime();
        Locale locale = Locale.getDefault();
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        String formatted = format.format(date);
        activity.dateOfBirth = formatted;
        AppCompatEditText birthDateEt = (AppCompatEditText)activity.findCachedViewById(R.id.birtDateEt);
        pattern = "yyyy-MM-dd";
        date = calendar.getTime();
        locale = Locale.getDefault();
        format = new SimpleDateFormat(pattern, locale);
        formatted = format.format(date);
        // The field shows the same string that was stored in dateOfBirth.
        birthDateEt.setText(formatted);
        // The flag is set before the button update is called, so that call runs with the date
        // already marked as filled.
        activity.isSecondaryFilled = true;
        activity.updateNextButtonState();
    }
}
