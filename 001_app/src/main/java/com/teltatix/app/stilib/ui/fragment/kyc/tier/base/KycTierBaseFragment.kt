/*
 * Base for KYC tier fragments that supplies injected user preferences and an analytics tracker,
 * plus helpers for showing errors, snackbars and the app name. Subclasses call trackEvent, which
 * builds an EventTrackerModel with an empty journey and reads the merchant and GA ids from
 * preferences at the moment of the call. onViewCreated reports the current screen to
 * AnalyticsProvider, so subclasses that override it must call super to keep that reporting.
 */
package com.teltatix.app.stilib.ui.fragment.kyc.tier.base

import analytics.AnalyticsProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.analytics3.AnalyticsTracker
import app.binding.KycSubmissionUpdateBinding
import app.binding.PersonalDataBinding
import app.kyc.store.UserPrefs
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class KycTierBaseFragment : Hilt_KycTierBaseFragment() {

    @Inject
    lateinit var preferences: UserPrefs

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    /**
     * Only the two listed binding types are handled; a null receiver or any other binding falls
     * through the when and nothing changes. Both branches hide the progress bar, so the error
     * replaces the loading state.
     */
    fun ViewBinding?.showErrorMessage(errorMessage: String) {
        when (val viewBinding = this) {
            is PersonalDataBinding -> {
                viewBinding.apply {
                    errorLayoutBinding.apply {
                        contentLayout.visibility = View.VISIBLE
                        errorMessageTextView.text = errorMessage
                    }
                   progressBar.visibility = View.GONE
                }
            }

            is KycSubmissionUpdateBinding -> {
                viewBinding.apply {
                    errorMessageTextView.apply {
                        visibility = View.VISIBLE
                        text = errorMessage
                    }
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The receiver layout is the snackbar's anchor, so the message appears within that view's
     * hierarchy for the long duration.
     */
    fun ConstraintLayout.showSnackbar(errorMessage: String) {
        val viewId = this
        viewId.run {
            Snackbar.make(viewId, errorMessage, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Reads the app-name string resource through the fragment's getString, which needs the
     * fragment to be attached.
     */
    fun setAppName(context: Context, appName: TextView) {
        appName.text = getString(R.string.teltatix_name)
    }

    fun trackEvent(eventName: String, lastPageName: String) {
        eventTracker.trackEvent(
            EventTrackerModel(
                eventName = eventName,
                journey = arrayListOf(),
                source = lastPageName,
                properties = EventTrackerModel.Properties(
                    merchantId = preferences.getLoginMerchantId(),
                    gaId = preferences.getGaId()
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name comes from the runtime subclass, so KycTierSubmissionUpdateFragment reports
        // "KycTierSubmissionUpdate"; replace removes every occurrence of "Fragment", not only a
        // suffix.
        var name: String = this::class.java.simpleName
        name = name.replace("Fragment", "")

        AnalyticsProvider.getAnalytics().setCurrentScreen(requireActivity(), name, name)
    }
}
