/*
 * A base activity for screens that implement `BaseView` and `LogoutView`, giving them toast
 * errors, alert dialogs, toolbar setup, a location permission check and a path back to login.
 * `onCreate` attaches the activity to `logoutDelegation` as its view, and `onDestroy` detaches it
 * before the rest of teardown. Activity context goes through `LocaleWrapper` before creation, and
 * Mixpanel use is gated by a feature flag.
 */
package com.teltatix.app.base

import reporting.ErrorReporter

import androidx.lifecycle.lifecycleScope
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.event.EventTracker
import com.teltatix.app.stored.PreferencesManager
import com.mixpanel.android.mpmetrics.MixpanelAPI

import app.lambdas.DialogHelper

import featureflag.FeatureFlagConfig

import helper.KycRouter
import helper.LocaleWrapper

import javax.inject.Inject

import app.dialog.LoadingDialog

import app.logout.LogoutView

import mvp.BaseView

import remoteconfig.RemoteConfig

abstract class BasicActivity : AppCompatActivity(), BaseView, LogoutView {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var featureFlag: FeatureFlagConfig

    private var progressDialog: LoadingDialog? = null

    /**
     * Protected so subclasses can trigger logout; its view points at this activity only between
     * `onCreate` and `onDestroy`.
     */
    protected val logoutDelegation = LogoutDelegation()

    override fun hideLoading() {
        // close progress dialog
        dismissProgressDialog()
    }

    /**
     * Blank messages, whether empty or whitespace only, are ignored, so no empty toast appears.
     */
    override fun showErrorMessage(errorMsg: String) {
        if (errorMsg.isNotBlank()) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onEmptyCallback() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set after `super.onCreate` so delegate callbacks reach an activity that already exists.
        logoutDelegation.view = this

        ro.a_2.a().setCurrentScreen(this, this::class.java.simpleName.replace("Activity", ""), this::class.java.simpleName.replace("Activity", ""))
    }

    override fun onDestroy() {
        // The view is cleared first so no logout callback reaches the activity while it is being
        // destroyed.
        logoutDelegation.apply {
            view = null
            disposables.d()
        }

        // Loading is hidden before `super.onDestroy` so the dialog is dismissed while the window
        // still exists.
        hideLoading()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The toolbar is looked up rather than stored, and a layout without `R.id.toolbar` simply
        // keeps the default action bar.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun setToolbarTitle(title: String?) {
        supportActionBar?.p(title)
    }

    fun showToolbarBackButton(isShow: Boolean) {
        supportActionBar?.apply {
            n(isShow)
            m(isShow)
        }
    }

    fun dismissProgressDialog() {
        // Only `isFinishing` is checked here, unlike the destroyed-or-finishing guard in
        // `showAlertDialog`.
        if (!isFinishing && progressDialog != null) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }


    /**
     * Both fine and coarse location must be granted. For example, on API 30 with fine granted and
     * coarse denied, the result is false. Below API 23, where runtime permissions do not exist, it
     * is always true.
     */
    fun hasLocationPermission(): Boolean {
        val hasPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermission
    }

    override fun navigateToLogin() {
        startActivity(KycRouter.buildLoginIntent(this))
        // Finishing removes this screen from the back stack, so back from login does not return
        // here.
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper(newBase).wrap())
    }
    /**
     * The block runs only when the feature flag callback reports true.
     */
    fun mixpanel(block: (mixpanel: MixpanelAPI) -> Unit) {
        featureFlag.mixPanel(lifecycleScope) {
            if (it) {
                block(MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true))
            }
        }
    }


    companion object {
        /**
         * A static form that takes the activity explicitly. The title is always null, and it
         * returns silently if the activity is destroyed or finishing.
         */
        fun showAlertDialog(
            activity: BasicActivity,
            message: String?, positiveString: String? = null,
            negativeString: String? = null,
            positiveCallback: DialogInterface.OnClickListener? = null,
            negativeCallback: DialogInterface.OnClickListener? = null,
            cancelable: Boolean = true
        ) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
            DialogHelper.createAlertDialog(
                activity,
                null,
                message,
                positiveString,
                negativeString,
                positiveCallback,
                negativeCallback
            )?.setCancelable(cancelable)
                ?.run {
                    // Failures from `show` are logged with their exception and reported instead of
                    // crashing.
                    try {
                        this.show()
                    } catch (e: Exception) {
                        w10.a_2.a.b(e.message ?: "", e)
                        ErrorReporter.getInstance().report(e)
                    }
                }
        }
    }
}
