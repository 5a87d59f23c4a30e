package app.schedule2

import com.teltatix.app.stilib.ui.activity.transaction.schedule.ScheduleTransactionActivity
import com.teltatix.app.stilib.ui.dialog.transction.schedule.PopUpSelectDateExpiredWarning

/**
 * Tracks the date field click and opens the schedule picker once the
 * expired-date warning is confirmed.
 */
class ChooseDateWarningListener(
    val activity: ScheduleTransactionActivity
) : PopUpSelectDateExpiredWarning.DismissListener {
    /**
     * Same body as ChooseDateListener. Changing the event name in only one of them makes the two
     * paths report differently.
     */
    override fun onDismiss() {
        activity.trackEvent("click_masukkanTanggalBelanja_field","Chose Shopping Date")
        activity.showSchedulePicker()
    }
}
