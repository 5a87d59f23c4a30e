/*
 * Lets the user pick a schedule date on a supplier screen titled "Jadwal Belanja", backed by a
 * SchedulePresenter built from the inherited apiService. onCreate sets click listeners on the
 * supplier detail text, the date row and three buttons, and shows the supplierName extra as the
 * shop name. showSchedulePicker opens a date picker that is capped at eleven days ahead or at the
 * maximumScheduleDate extra, with disabledDates blocked, and passes the chosen date to a
 * DatePickedListener. showSubmitSuccess records an event and closes the screen.
 */
package com.teltatix.app.stilib.ui.activity.transaction.schedule

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.calendar2.HolidayCalendar
import app.listeners.ActionClickListener
import app.listeners.RejectedApplicationClickListener
import app.listeners.ScheduleDateClickListener
import schedule.DatePickedListener
import schedule.ScheduleBaseActivity
import app.schedule2.SchedulePresenter
import app.schedule2.ScheduleView
import app.kyc.origination.SupplierDetailClickListener
import com.teltatix.app.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ScheduleTransactionActivity : ScheduleBaseActivity<SchedulePresenter>(), ScheduleView {

    var selectedDate: Date? = null
    var viewCache = LinkedHashMap<Int, View>()
    var disabledDates: ArrayList<Date> = arrayListOf()

    override fun showSubmitSuccess() {
        trackEvent("click_PesanBarang_button", "")
        finish()
    }

    fun showSchedulePicker() {
        val disabledDays = ArrayList<Date>()
        if (disabledDates.size > 0) {
            disabledDays.addAll(disabledDates)
        }
        val cal = Calendar.getInstance()
        // Calendar.add carries over month ends: day 25 of a 30-day month plus 11 gives day 6 of
        // the next month.
        cal.add(Calendar.DAY_OF_MONTH, 11)
        var maxDate = cal.time

        if (intent.hasExtra("maximumScheduleDate")) {
            val maxDateValue = intent.getStringExtra("maximumScheduleDate")
            // If the text doesn't match this pattern, for example because the milliseconds or the
            // offset is missing, parse throws ParseException.
            val format =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    .parse(maxDateValue)
            maxDate = format
            // The comparison is against the current instant, time of day included. A limit at
            // midnight today, checked at 09:00, gives a negative result, so the error shows and no
            // picker opens.
            if (maxDate.compareTo(Calendar.getInstance().time) < 0.toInt()) {
                showError("Maximum scheduled date can not be in past")
                return
            }
        }

        val minDate = Calendar.getInstance()

        val dpd = DatePickerDialog()
        dpd.version = DatePickerDialog.Version.VERSION_1
        dpd.setDateRangeLimiter(
            HolidayCalendar(
                Parcel.obtain(),
                maxDate,
                // The calendar reads each disabled day as year-month-day text.
                ArrayList(disabledDays.map { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }),
            )
        )
        dpd.setOnDateSetListener(DatePickedListener(minDate, this))
        dpd.show(supportFragmentManager, "Datepickerdialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before any findCachedView call, because lookups search this content view
        // and a null result is never cached.
        setContentView(R.layout.activity_schedule_transaction)
        setActionBarTitle("Jadwal Belanja")
        enableHomeAsUp()

        presenter = SchedulePresenter(apiService, this)

        val supplierName = intent.getStringExtra("supplierName")
        val supplierAddress = intent.getStringExtra("supplierAddress")

        findCachedView<AppCompatTextView>(R.id.tv_detail_supplier).setOnClickListener(
            SupplierDetailClickListener(supplierName, supplierAddress, this)
        )
        findCachedView<LinearLayout>(R.id.ll_date_Picker).setOnClickListener(
            ActionClickListener(3, this)
        )
        findCachedView<AppCompatButton>(R.id.button_pick_tomorrow).setOnClickListener(
            ScheduleDateClickListener(2, this)
        )
        findCachedView<AppCompatButton>(R.id.button_pick_another_date).setOnClickListener(
            RejectedApplicationClickListener(3, this)
        )
        // This uses the fully qualified name because its simple name clashes with the imported
        // app.listeners.ActionClickListener used on the date row.
        findCachedView<AppCompatButton>(R.id.button_save_date).setOnClickListener(
            merchant.order.ActionClickListener(this, 1)
        )
        findCachedView<AppCompatTextView>(R.id.tv_name_of_the_shop).text = supplierName
    }

    // Looks a view up by id once and keeps it for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // A view that isn't found is not stored, so an id missing from the layout is searched
            // again on each call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked at runtime. Asking for the wrong T fails with ClassCastException
        // where the caller uses the result.
        return view as T
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
