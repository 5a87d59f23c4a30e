/*
 * Base for KYC tier screens. It gives subclasses injected preferences and an event tracker, plus
 * helpers for analytics events, snackbars, keyboard hiding and error text. It also supplies date
 * bounds computed from the current time on every read. onViewCreated reports a screen name built
 * from the subclass name, so subclasses overriding it must call super.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

import databinding.ErrorLayoutBinding
import databinding.ErrorMessageBinding

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.h2_2
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.teltatix.app.event.EventTracker
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import h.h_2

import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
abstract class KycTierBaseFragment : Hilt_KycTierBaseFragment() {

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Builds an event with an empty data list, the given screen, and properties from the stored
     * merchant id and GA id, then passes it to the tracker. preferences and eventTracker must
     * already be injected, so call this only after the fragment is attached.
     */
    public fun trackBaseMixPanel(eventName: String, currentScreen: String? = "") {
        val mixPanelEventTracker = EventTrackerModel(
            key = eventName,
            data = arrayListOf(),
            currentScreen,
            EventTrackerModel.Properties(preferences.loginMerchantId, null, preferences.getGaId())
        )
        eventTracker.trackEvent(mixPanelEventTracker)
    }

    public fun showSnackBar(
        content: View, message: String, text: String? = null, listener: View.OnClickListener? = null
    ) {
        val snackBar = Snackbar.make(content, message, Snackbar.LENGTH_LONG)

        // The action is added only when both label and listener are given; a label alone is
        // ignored.
        text?.let {
            if (listener != null) {
                snackBar.setAction(text, listener)
            }
        }

        snackBar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes every case-sensitive occurrence of Fragment from the class name, so
        // KycTierBusinessDataFragment becomes KycTierBusinessData.
        val screenName =  this::class.java.simpleName.replace("Fragment", "", false)
        ro.a_2.a().setCurrentScreen(requireActivity(), screenName, screenName)

        // Reads AppCompat static state; the values are not used
        val appCompatState = h_2.a
        val widgetState = h2_2.a
    }

    public fun hideKeyboard() {
        // Null when the fragment has no view, in which case nothing is hidden.
        val imm = view?.context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    val maximumDateKtp: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR]
            return calendar.timeInMillis
        }

    val minimumDateKtp: Long
        get() {
            // Same day and time, moved back CalendarAge.MAXIMUM_AGE.age years; with current year Y
            // and an age of 60 the year becomes Y − 60.
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - CalendarAge.MAXIMUM_AGE.age
            return calendar.timeInMillis
        }

    val oneYearFromMinDateKtp: Int
        get() {
            // Returns a year number, not millis: one year after the minimum date's year, so
            // current year Y with age 60 gives Y − 59.
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = calendar[Calendar.YEAR] - CalendarAge.MAXIMUM_AGE.age + 1
            return calendar[Calendar.YEAR]
        }

    /**
     * Handles two binding types. ErrorLayoutBinding shows its included error layout, and
     * ErrorMessageBinding shows its text view; both hide the progress bar. A null binding or any
     * other type changes nothing.
     */
    fun showErrorMessage(binding: ViewBinding?, errorMessage: String) {
        if (binding is ErrorLayoutBinding || binding == null) {
            (binding as ErrorLayoutBinding?)?.run {
                errorLayoutInclude.run {
                    errorMessageConstraintLayout.visibility = View.VISIBLE
                    tvErrorMessage.text = errorMessage
                }
                progressBar.visibility = View.GONE
            }
        } else if (binding is ErrorMessageBinding) {
            binding.run {
                errorMessageTextView.visibility = View.VISIBLE
                errorMessageTextView.text = errorMessage
                progressBar.visibility = View.GONE
            }
        }
    }
}
