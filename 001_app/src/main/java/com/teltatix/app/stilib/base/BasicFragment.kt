/*
 * Base class for fragments without a presenter. It reports the screen name to analytics and tracks
 * order events with merchant and GA ids. It also makes EditText fields non-focusable and checks or
 * requests the camera permission. The view cache is cleared after super.onDestroyView.
 */
package com.teltatix.app.stilib.base

import analytics.AnalyticsProvider
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycCardDataFragment
import androidx.core.content.ContextCompat
import app.kyc.store.UserPrefs
import app.analytics3.AnalyticsTracker
import javax.inject.Inject

abstract class BasicFragment : Fragment() {
    @Inject lateinit var preferences: UserPrefs
    @Inject
    lateinit var eventTracker: AnalyticsTracker

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    open fun clearViewCache() = viewCache.clear()

    fun trackOrderEvent(action: String, label: String) {
        // The action becomes the event name, the label becomes the source, and the journey is
        // always "online_order". The properties are positional, with null as the second argument.
        val event: EventTrackerModel = EventTrackerModel(
            eventName = action,
            journey = arrayListOf("online_order"),
            source = label,
            properties = EventTrackerModel.Properties(
                preferences.getLoginMerchantId(),
                null,
                preferences.getGaId(),
            )
        )
        eventTracker.trackEvent(event)
    }

    fun applyFieldRestrictions(field: EditText) {
        // The hint is compared with localized strings. Matching fields stay clickable and all
        // others are made unclickable. Every field loses focus, so none can take typed input. For
        // example, a field whose hint is the date_of_birth text is clickable but not focusable.
        if (field.hint == getString(R.string.select_supplier) ||
            field.hint == getString(R.string.original_ktp_photo) ||
            field.hint == getString(R.string.selfie_with_id_card) ||
            field.hint == getString(R.string.choose_domicile_location) ||
            field.hint == getString(R.string.date_of_birth) ||
            field.hint == getString(R.string.selfie_with_id_card)
        ) {
            field.isClickable = true
        } else {
            field.isClickable = false
        }
        field.isFocusable = false
        field.isFocusableInTouchMode = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val simpleName = javaClass.simpleName.replace("Fragment", "")
        AnalyticsProvider.get()
            .setCurrentScreen(
                requireActivity(),
                simpleName, simpleName
            )
    }

    fun setAppNameText(context: Context, textView: TextView) {
        // The text always comes from the fragment's own resources.
        textView.text = getString(R.string.teltatix_name)
    }
    fun hasCameraPermission(): Boolean {
        // When the fragment has no context, the let yields null, and null never equals
        // PERMISSION_GRANTED, so the check is false.
        val checkPermission = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        } == PackageManager.PERMISSION_GRANTED
        // Below API level M, permissions are granted at install, so the method returns true there
        // whatever the check gave.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission
    }

    companion object {
        fun requestCameraPermission(fragment: KycCardDataFragment) {
            // 13 is the request code for the camera permission
            fragment.requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                13
            )
        }
    }
}
