package schedule

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The day picked in the schedule date picker becomes the selected date, at the time of day the
 * picker was opened ([openedAt]), and is shown as e.g. "05-Feb-2025".
 */
class DatePickedListener(
    private val openedAt: Calendar,
    private val activity: ScheduleTransactionActivity
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val picked = openedAt.clone() as Calendar
        picked.set(year, monthOfYear, dayOfMonth)
        activity.selectedDate = picked.time
        val dateText = activity.findViewById<AppCompatTextView>(R.id.tv_shopping_date_text)
        dateText.text = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(picked.time)
        dateText.setTextColor(ContextCompat.getColor(activity, R.color.black))
    }
}
