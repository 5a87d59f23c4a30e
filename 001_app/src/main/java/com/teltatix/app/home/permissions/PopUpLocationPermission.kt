/*
 * A dialog fragment that cannot be cancelled; it inflates one of two location-permission layouts
 * and wires their allow and close views. The IS_FOREGROUND argument picks the layout in
 * onCreateView. onViewCreated then finds btn_allow and iv_close through getCachedDialogView, so
 * both layouts need these ids as a Button and an ImageView. The host is held as
 * PopUpLocationListener between onAttach and onDetach. isShowing is set by attachFragment and
 * cleared by dismiss, and isReady exposes it.
 */
package com.teltatix.app.home.permissions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsTracker
import app.fragment.FragmentCallback
import app.fragment.PopUpOnboardingClickListener
import app.fragment.PopUpPermissionClickListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.AppPreferences

@AndroidEntryPoint
class PopUpLocationPermission() : Hilt_PopUpLocationPermission(), FragmentCallback {

    companion object {
        /**
         * Passed as the first argument to both click listeners in onViewCreated.
         */
        const val ZERO_CODE = 0
    }

    @Inject
    lateinit var preferences: AppPreferences

    interface PopUpLocationListener {
        fun onCloseClicked()
        fun onAllowClicked()
    }

    var listener: PopUpLocationListener? = null

    @Inject
    lateinit var eventTracker:AnalyticsTracker

    var isShowing:Boolean = false

    /**
     * Entries come from the fragment's own view, so a lookup made before that view exists finds
     * nothing and stores nothing.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    // Looks a view up in the fragment's view once and keeps it for later calls
    fun getCachedDialogView(@IdRes id: Int): View? {
        return cachedViews[id] ?: this@PopUpLocationPermission.view?.findViewById<View>(id)?.also { cachedViews[id] = it }
    }

    /**
     * isShowing turns true after show with this tag. dismiss sets it false, and isReady reports it.
     */
    override fun attachFragment(fragmentManager: FragmentManager) {
        show(fragmentManager, "PopUpLocationPermission")
        this.isShowing = true
    }
    override fun dismiss() {
        isShowing = false
        super.dismiss()
    }

    override fun isReady(): Boolean {
        return isShowing
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog //this is what changes the fade style
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PopUpLocationListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Missing arguments or a missing key give false and pick the standard layout. Only an
        // explicit true picks the foreground layout.
        val isForegroundLocationPermission = arguments?.getBoolean("IS_FOREGROUND") == true
        return if(isForegroundLocationPermission) inflater.inflate(R.layout.dialog_popup_location_foreground_permission, container, false)
        else inflater.inflate(R.layout.dialog_popup_location_permission, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeats the onCreateDialog settings on the live dialog once its view exists.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        (getCachedDialogView(R.id.btn_allow) as Button).setOnClickListener(
                PopUpPermissionClickListener(
                        ZERO_CODE,
                        this
                )
        )
        (getCachedDialogView(R.id.iv_close) as ImageView).setOnClickListener(PopUpOnboardingClickListener(
                ZERO_CODE,
                this
        ))

    }

}
