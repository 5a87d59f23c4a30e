package app.update

import com.google.android.gms.tasks.OnSuccessListener
import logging.AppLog

/** Logs the result of the flexible update flow; the install state arrives through AppUpdateHelper. */
class UpdateFlowSuccessListener : OnSuccessListener<Int> {
    override fun onSuccess(result: Int) {
        AppLog.log("App update flow result: $result")
    }
}
