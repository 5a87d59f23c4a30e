/*
 * Base activity that screens extend with a presenter type, sharing lifecycle, toolbar, loading and
 * error handling. On create it reports the class name without "Activity" as the current analytics
 * screen and attaches itself to the logout delegate. On destroy it hides loading, detaches, and
 * disposes both the delegate's and the presenter's subscriptions. API errors go through
 * handleError: a 401 starts logout, which onLogoutSuccess finishes by restarting at the login
 * screen, and any other error shows an alert. The lateinit services must be assigned before
 * trackEvent or runWithMixpanel run, or reading them throws.
 */
package app.di20

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import app.callbacks.RegistrationService
import app.di.PrefsReader
import app.dialog.LoadingDialog
import app.lambdas.DialogHelper
import app.lambdas.LocaleContextWrapper
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import app.logout.LogoutView
import logging.AppLog
import com.teltatix.app.BuildConfig
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import analytics.AnalyticsProvider
import reporting.ErrorReporter
import prefs.AppPreferences
import featureflag.FeatureFlagConfig

@SuppressLint("Registered")
abstract class BaseActivity3<P : BasePresenter<*>> : AppCompatActivity(), BaseView,
    LogoutView {

    companion object {
        /**
         * Returns without showing anything if the activity is destroyed or finishing, because a
         * dialog cannot be shown on a dead window. listener goes to the positive button, and
         * delegatingListener goes to the negative slot with a null label.
         */
        fun showErrorDialog(
            activity: BaseActivity3<*>,
            title: String? = null,
            message: String,
            buttonText: String? = null,
            listener: DialogInterface.OnClickListener? = null,
            delegatingListener: DelegatingDialogClickListener? = null,
            cancelable: Boolean = true,
        ) {
            if (activity.isDestroyed.or(activity.isFinishing)) return
            DialogHelper.createAlertDialog(
                context = activity,
                title = title,
                message = message,
                positiveButtonText = buttonText,
                negativeButtonText = null,
                positiveButtonClick = listener,
                negativeButtonClick = delegatingListener
            )?.setCancelable(cancelable).run {
                // createAlertDialog may return null, so show is a safe call; an exception while
                // showing is logged and reported instead of crashing.
                try {
                    this?.show()
                } catch (exception: Exception) {
                    AppLog.log(exception.message ?: "")
                    ErrorReporter.getInstance().reportThrowable(exception)
                }
            }
        }
    }

    /**
     * onCreate attaches this activity here; onDestroy detaches it and disposes the delegate's
     * subscriptions.
     */
    val activityHolder = LogoutDelegation()
    /**
     * Null until a subclass assigns it; onDestroy disposes it only when set.
     */
    var presenter: P? = null

    /**
     * None of these is assigned here; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: PrefsReader
    lateinit var preferences: AppPreferences
    lateinit var eventTracker: AnalyticsTracker
    lateinit var repository: NetworkGateway
    lateinit var featureFlag: FeatureFlagConfig
    lateinit var registrationService: RegistrationService

    /**
     * Built lazily by showLoading and cleared by hideLoading, so at most one instance is held.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: ProfileActivity is reported as "Profile"; every occurrence of "Activity" is
        // removed, not only a suffix.
        val screenName = javaClass.simpleName.replace(oldValue = "Activity", newValue = "")
        AnalyticsProvider.get().setCurrentScreen(this, screenName, screenName)

        activityHolder.view = this
    }

    override fun onDestroy() {
        // Dismisses the dialog before the window goes away.
        hideLoading()
        // Remove callback
        activityHolder.view = null
        activityHolder.disposables.dispose()
        presenter?.dispose()
        super.onDestroy()
    }

    /**
     * The toolbar up arrow acts as back, and other items fall through to the default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    final override fun onLogoutSuccess() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the back stack, so back cannot return to screens opened
        // before logout.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    final override fun attachBaseContext(newBase: Context) {
        // Every subclass gets a context wrapped by LocaleContextWrapper, so resources resolve
        // through the wrapped context.
        val wrappedContext = LocaleContextWrapper(newBase).applyIndonesianLocale()
        super.attachBaseContext(wrappedContext)
    }

    /**
     * An empty final body replaces the interface default, so subclasses cannot add progress UI
     * here.
     */
    final override fun showProgress() {}

    override fun showLoading() {
        val message = getString(R.string.please_wait_)
        if (isDestroyed.or(isFinishing)) return
        if (loadingDialog == null) loadingDialog = LoadingDialog(this).apply { this.message = message }
        // Repeated calls reuse one dialog and skip show while it is visible.
        loadingDialog?.takeIf { it.isShowing.not() }?.show()
    }

    override fun hideLoading() {
        // Does nothing when no dialog exists; clearing the field makes the next showLoading build
        // a new one.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    final override fun showErrorMessage(message: String) {
        showErrorDialog(this, message = message)
    }

    @CallSuper
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // A view with id toolbar, if the layout has one, becomes the support action bar;
        // enableHomeUp depends on this.
        this.findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)

        // On API 23 and above this sets only the light status bar flag and replaces any other
        // system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Same setup as the layout-id overload, but this overload can still be overridden.
     */
    @CallSuper
    override fun setContentView(view: View?) {
        super.setContentView(view)
        this.findViewById<Toolbar>(R.id.toolbar)?.let(::setSupportActionBar)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    @CallSuper
    final override fun handleError(error: ApiError) {
        hideLoading()

        // A 401 logs out through the delegate; any other code shows error.errorMessage in an
        // alert.
        when (error.code) {
            401 -> activityHolder.doLogout(applicationContext, false)
            else -> showErrorMessage(error.errorMessage)
        }
    }

    final override fun onLogoutError(errorMsg: String) {
        // Blank or whitespace-only messages are ignored; the toast uses the application context.
        if (!errorMsg.isBlank()) Toast.makeText(applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
    }

    fun enableHomeUp() {
        // No-op when no action bar was set.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    // Sends a custom event through the event tracker
    fun trackEvent(eventName: String, source: String) {
        // Example: trackEvent("open", "home") sends an empty journey list, with merchant and GA
        // ids read from preferences at call time.
        val eventModel =
            EventTrackerModel(
                eventName = eventName,
                source = source,
                journey = mutableListOf(),
                properties = EventTrackerModel.Properties(
                    merchantId = preferences.getLoginMerchantId(),
                    gaId = preferences.getGaId(),
                )
            )
        eventTracker.track(eventModel)
    }

    /**
     * crossinline lets block run inside the feature-flag callback; it runs only when that callback
     * reports the flag enabled.
     */
    final inline fun runWithMixpanel(crossinline block: (MixpanelAPI?) -> Unit) =
        featureFlag.mixPanel(lifecycleScope) { isEnabled ->
            if (isEnabled) MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN, true).let { block(it) }
        }
}
