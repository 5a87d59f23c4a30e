/*
 * Shows a location-permission popup with no title that the user cannot cancel. It picks one of two
 * layouts from the IS_FOREGROUND argument and keeps its own flag for whether it is showing. Only
 * the host context is checked for a PopUpPermissionListener, and that listener is cleared on
 * detach. The allow button and the close image in the inflated layout are handed to outside click
 * listener objects along with this dialog. userPrefs and analyticsTracker are marked for Hilt
 * field injection.
 */
package com.teltatix.app.stilib.ui.dialog.permission

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.analytics3.AnalyticsTracker
import app.ui4.ClickActionListener
import app.navigation3.AllowClickListener
import app.navigation3.ScreenHost
import app.kyc.store.UserPrefs

@AndroidEntryPoint
class PopUpLocationPermission : Hilt_PopUpLocationPermission(), ScreenHost {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Unlike the sibling dialogs, this is filled only from the host context. A parent fragment is
     * never consulted.
     */
    var listener: PopUpPermissionListener? = null
    /**
     * Stays null until Hilt field injection runs for this entry point.
     */
    @Inject
    var userPrefs: UserPrefs? = null
    @Inject
    var analyticsTracker: AnalyticsTracker? = null

    var showing: Boolean = false
    override fun show(manager: FragmentManager) {
        show(manager, "PopUpLocationPermission")
        // Set after the show request is committed, not when the window actually appears. dismiss
        // clears it before dismissing.
        showing = true
    }

    override fun dismiss() {
        showing = false
        super.dismiss()
    }

    
    override fun isShowing(): Boolean {
        return showing
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // The no-title feature has to be requested before content is set, so it is done on the
            // dialog just created.
            requestFeature(Window.FEATURE_NO_TITLE)
            attributes?.apply { windowAnimations = android.R.style.Animation_Dialog }
        }
        dialog.apply {
            // The dialog ignores outside touches and the back key, so only a dismiss call closes
            // it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PopUpPermissionListener) {
            this.listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If arguments are null or the key is absent, the value is false and the non-foreground
        // layout is used.
        val isForeground = arguments?.getBoolean("IS_FOREGROUND") ?: false
        return if (isForeground) {
            inflater.inflate(R.layout.dialog_popup_location_foreground_permission, container, false)
        } else {
            inflater.inflate(R.layout.dialog_popup_location_permission, container, false)
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Both layouts must contain btn_allow and iv_close. findViewById returns null for a
        // missing id, and calling setOnClickListener on that null would throw.
        requireView().findViewById<Button>(R.id.btn_allow)
            .setOnClickListener(AllowClickListener(this))

        requireView().findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener(ClickActionListener(4, this))
    }

    /**
     * The host activity implements this interface to receive the dialog's callbacks.
     */
    interface PopUpPermissionListener {
        fun onConfirm()
        fun onAllowClicked()
    }
}
