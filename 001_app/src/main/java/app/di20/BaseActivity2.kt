/*
 * Abstract base activity that gives subclasses one reusable loading dialog, alert-based error
 * display, logout on a 401 error code, toolbar setup and a locale-wrapped base context. onCreate
 * makes the activity the view of a LogoutDelegation and reports a screen name to analytics.
 * onDestroy detaches that view, disposes the delegation's subscriptions and drops the dialog.
 * handleError hides loading, then either starts a logout, whose success restarts LoginActivity in
 * a new task, or shows the error message. Only the layout-resource setContentView installs the
 * toolbar.
 */
package app.di20

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatDelegate
import analytics.AnalyticsProvider
import logging.AppLog
import reporting.ErrorReporter
import app.di.PrefsReader
import app.dialog.LoadingDialog
import app.callbacks.ApiError
import app.lambdas.DialogHelper
import app.lambdas.LocaleContextWrapper
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import app.logout.LogoutView
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import featureflag.FeatureFlagConfig
import prefs.AppPreferences

abstract class BaseActivity2 : AppCompatActivity(), BaseView, LogoutView {

    /**
     * Gets this activity as its view in onCreate and loses it in onDestroy; handleError calls
     * doLogout on it, and onDestroy disposes its disposables.
     */
    val activityHolder = LogoutDelegation()
    /**
     * None of these lateinit fields is read in this class; reading one before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var featureFlagConfig: FeatureFlagConfig
    lateinit var eventTracker: AnalyticsTracker

    lateinit var preferences: AppPreferences

    lateinit var appConfig: PrefsReader

    /**
     * Created on the first showLoading and reused until dismissProgressDialog clears it.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * The dialog, if any, is dismissed and forgotten, also while the activity is finishing.
     */
    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showProgress() {
    }

    override fun showLoading() {
        if (isFinishing || isDestroyed) return
        // One dialog is reused and shown only while hidden, so repeated showLoading calls never
        // stack dialogs.
        if (progressDialog == null) progressDialog = LoadingDialog(this).apply { message = getString(R.string.please_wait_) }
        if (progressDialog?.isShowing == false) progressDialog?.show()
    }

    override fun hideLoading() = dismissProgressDialog()

    override fun showErrorMessage(message: String) {
        // If createAlertDialog returns null, nothing is shown.
        if (!isFinishing && !isDestroyed) DialogHelper.createAlertDialog(context = this, message = message)?.show()
    }

    /** A 401 logs out locally; any other error shows its message. */
    override fun handleError(error: ApiError) {
        hideLoading()
        if (error.code == 401) activityHolder.doLogout(applicationContext, false)
        else showErrorMessage(error.errorMessage)
    }

    fun setActionBarTitle(title: String) {
        supportActionBar?.setTitle(title)
    }

    fun enableHomeButton() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper(
                newBase).applyIndonesianLocale())
    }

    override fun onLogoutSuccess() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK empties the current task, so LoginActivity becomes
            // its only activity and Back cannot return here.
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityHolder.view = this

        val activityName = this.javaClass.simpleName
        // replace removes every occurrence, so ProfileActivity gives Profile and
        // ActivityLogActivity gives Log.
        val screenName = activityName.replace("Activity", "")

        AnalyticsProvider.getInstance().setCurrentScreen(this, screenName, screenName)
    }
    override fun onDestroy() {
        // The view is cleared first, so the delegation no longer holds this destroyed activity.
        activityHolder.view = null
        activityHolder.disposables.dispose()
        dismissProgressDialog()
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onLogoutError(errorMsg: String) {
        // A message of only spaces counts as blank and shows no toast.
        if (!errorMsg.isBlank()) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // This must run after super.setContentView so the inflated toolbar can be found; a layout
        // without R.id.toolbar leaves the action bar untouched.
        this.findViewById<Toolbar>(R.id.toolbar)?.let {
            this.setSupportActionBar(it)
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; assigning it replaces any other
        // system UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use a dark icons
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
