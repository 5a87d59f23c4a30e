/*
 * Base class for presenter-backed fragments that implement BaseView. It shows and hides one
 * progress dialog, turns network errors into a cancelable alert, and reports the screen to
 * analytics once the view is created. The progressDialog field is the shared state. showProgress
 * creates it lazily, and hideProgress dismisses it and sets it to null. hideProgress runs from
 * handleError, onStop and onDestroyView. onDestroyView also disposes the presenter and clears the
 * view cache.
 */
package com.teltatix.app.stilib.base

import analytics.AnalyticsProvider
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.EventTrackerModel
import reporting.ErrorReporter
import app.lambdas.DialogHelper
import logging.AppLog
import app.base.BasePresenter
import app.base.BaseView
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.kyc.store.UserPrefs
import app.ui.progress.ProgressDialog
import app.analytics3.AnalyticsTracker
import javax.inject.Inject

abstract class BaseFragment<P : BasePresenter<*>> : Fragment(), BaseView {
    @Inject
    lateinit var preferences: UserPrefs
    @Inject
    lateinit var eventTracker: AnalyticsTracker
    @Inject
    lateinit var networkHandler: AwanRepository
    var presenter: P? = null
    var progressDialog: ProgressDialog? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    open fun clearViewCache() = viewCache.clear()

    /**
     * Builds the dialog only on the first call, with the wait message, and shows it only if it is
     * not already showing. Nothing happens when there is no context or isActive is false, so a
     * hidden fragment shows no progress.
     */
    override fun showProgress() {
        val fragmentContext = context
        val message = getString(R.string.please_wait_)
        if (fragmentContext != null && isActive) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(fragmentContext)
                progressDialog!!.message = message
            }
            if (progressDialog != null && !progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        }
    }

    override fun hideProgress() {
        // When the activity is gone or destroyed, the dismiss is skipped and progressDialog keeps
        // its reference.
        if (activity != null && !activity!!.isDestroyed) {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Final, so every network error first dismisses any progress dialog and then passes its text
     * to showError, which subclasses may override.
     */
    final override fun handleError(error: NetworkError) {
        hideProgress()
        showError(error.errorMessage())
    }

    override fun showError(message: String) {
        showAlert(
            message = message,
            cancelable = true
        )
    }

    /**
     * Final, so subclasses cannot skip hiding the progress dialog when the fragment stops.
     */
    final override fun onStop() {
        super.onStop()
        hideProgress()
    }

    /**
     * The progress dialog is hidden and the presenter disposed before super runs. The cache is
     * cleared afterwards, so views from the destroyed hierarchy are not returned for a new view.
     */
    override fun onDestroyView() {
        hideProgress()
        presenter?.dispose()
        super.onDestroyView()
        clearViewCache()
    }

    fun trackAjukanLimitClick(label: String, identifier: String) {
        // Builds a fixed click event with the merchant id and GA id from preferences. It needs
        // injection to have happened, or the lateinit access throws.
        val event: EventTrackerModel = EventTrackerModel(
            eventName = "Click Ajukan Limit",
            journey = arrayListOf(),
            source = "Pengajuan KreditKu - Ajukan Limit page",
            properties = EventTrackerModel.Properties(
                merchantId = preferences.getLoginMerchantId(),
                gaId = preferences.getGaId(),
            ),
        )
        eventTracker.trackEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every "Fragment" in the class name is removed, e.g. "LoginFragment" gives "Login". The
        // result is used as both screen name and screen class.
        val simpleName = javaClass.simpleName.replace("Fragment", "")
        AnalyticsProvider.get().setCurrentScreen(
            requireActivity(),
            simpleName, simpleName
        )
    }

    /**
     * True only when the fragment has a context, is added and is currently visible.
     */
    val isActive: Boolean
        get() = context != null && isAdded && isVisible

    fun showAlert(title: String? = null, message: String, cancelable: Boolean = true) {
        // The host activity, not the fragment's (Hilt-wrapped) context: the builder is null for any
        // other context, and then nothing is shown. Errors thrown by show() are logged and
        // reported instead of being rethrown.
        val dialog: AlertDialog.Builder? = DialogHelper.createAlertDialog(activity, title, message, null, null)
        dialog?.setCancelable(cancelable)
        try {
            dialog?.show()
        }
        catch (e : Exception) {
            AppLog.log(e.message ?: "")
            ErrorReporter.get().report(e)
        }
    }
}
