package app.schedule2

import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity
import com.teltatix.app.stilib.ui.dialog.transction.schedule.PopUpSelectDateExpiredWarning

/**
 * Tracks the date field click and opens the schedule picker once the
 * expired-date warning is confirmed.
 */
class ChooseDateListener(
    val activity: ScheduleTransactionActivity
) : PopUpSelectDateExpiredWarning.DismissListener {
    /**
     * Logs the field click first, then opens the picker. Both happen only once the expired-date
     * warning is confirmed.
     */
    override fun onDismiss() {
        activity.trackEvent("click_masukkanTanggalBelanja_field","Chose Shopping Date")
        activity.showSchedulePicker()
    }
}
