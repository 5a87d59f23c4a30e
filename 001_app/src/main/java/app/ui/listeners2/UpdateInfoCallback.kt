/*
 * Decides what to do with the store's update info. When an update is available it starts a
 * flexible update flow through the helper's manager, and when one is already in progress it shows
 * the downloaded-and-restart snackbar directly. Any other availability is only logged.
 */
package app.ui.listeners2

import android.view.View
import logging.AppLog
import app.update.UpdateFlowSuccessListener
import com.teltatix.app.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Implements Function1 so AppUpdateHelper can call an instance like a function.
 */
class UpdateInfoCallback(
    val helper: AppUpdateHelper
) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(info: AppUpdateInfo) {
        when (info.updateAvailability()) {
            // Update available: start the flexible update flow
            2 -> {
                // FLEXIBLE lets the download run in the background while the app stays usable;
                // completion then reaches AppUpdateHelper.onStateUpdate.
                val updateOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()

                val task = helper.updateManager.startUpdateFlow(
                    info,
                    helper.activity,
                    updateOptions)
                task.addOnSuccessListener(UpdateFlowSuccessListener())
            }
            // Update already in progress: offer a restart
            3 -> {

                val view: View = helper.anchorView
                val text = helper.activity.resources.getString(
                    R.string.an_update_has_just_been_downloaded
                )

                val actionLabel = helper.activity.resources.getString(
                    R.string.restart
                )
                helper.showSnackbar(
                    view, text, actionLabel, IndexedClickListener(0, helper)
                )
            }
            else -> AppLog.log("App Update not available")
        }
    }
}
