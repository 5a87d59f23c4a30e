/*
 * Watches Play in-app update installs for one activity and shows a snackbar offering a restart
 * once a download finishes. The constructor creates the update manager and registers this object
 * as install-state listener, so state callbacks can arrive as soon as an instance exists.
 * checkForAppUpdates passes the store's answer to UpdateInfoCallback, which reads this object's
 * activity, anchor view and manager and reuses showSnackbar.
 */
package app.ui.listeners2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The fields are public vars so UpdateInfoCallback can read the activity, anchor view and manager.
 */
class AppUpdateHelper(
     var activity: Activity,
     anchorView: ConstraintLayout
) : InstallStateUpdatedListener {

     var anchorView: View = anchorView

     var updateManager: AppUpdateManager

    init {
        updateManager = AppUpdateManagerFactory.create(activity)

        // Registering here means onStateUpdate also hears progress from flows started by
        // UpdateInfoCallback.
        updateManager.registerListener(this)
    }

    override fun onStateUpdate(state: InstallState) {

        val installState = state.installStatus()
        // 11: the update has been downloaded
        if (installState == 11) {

            showSnackbar(
                anchorView, activity.resources.getString(
                    R.string.an_update_has_just_been_downloaded
                ), activity.resources.getString(R.string.restart), ClickDelegate(this)
            )
        }
    }


    fun showSnackbar(
        view: View,
        text: String,
        actionText: String?,
        action: View.OnClickListener?
    ) {
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or replaced.
        val snackBar: Snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE)

        // A null actionText gives a text-only bar.
        if (actionText != null) {

            // called to set action on
            // the Snack bar.
            snackBar.setAction(actionText, action)
            // Recolours the action text white by reaching the snackbar view's first child, its
            // content layout.
            val actionColor = ContextCompat.getColor(activity, R.color.white)
            ((snackBar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                .actionView.setTextColor(actionColor)
        }

        snackBar.show()
    }

    /** Asks the store whether an update is out; UpdateInfoCallback starts or finishes it. */
    fun checkForAppUpdates() {
        // Only the success case is listened for.
        updateManager.appUpdateInfo.addOnSuccessListener { UpdateInfoCallback(this)(it) }
    }
}
