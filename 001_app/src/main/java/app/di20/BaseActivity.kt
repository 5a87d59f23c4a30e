/*
 * Base screen class that sets up locale, analytics, the toolbar and shared UI helpers for every
 * activity that extends it. attachBaseContext wraps the context in an Indonesian locale before
 * anything loads resources. onCreate reports the screen name, and both setContentView overloads
 * attach the toolbar and set the status bar style after inflation. The companion functions take
 * the activity explicitly, and the instance shortcuts pass this. showLoading and dismissLoading
 * share the loadingDialog field, and trackEvent reads the injected preferences, so injection must
 * finish before events are tracked.
 */
package app.di20

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.network.model.EventTrackerModel
import app.dialog.LoadingDialog
import app.lambdas.DialogHelper
import app.lambdas.LocaleContextWrapper
import prefs.AppPreferences
import analytics.AnalyticsTracker
import javax.inject.Inject
import analytics.AnalyticsProvider
import featureflag.FeatureFlagConfig
import logging.AppLog
import reporting.ErrorReporter

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built on the first showLoading and set back to null by dismissLoading, so the next
     * showLoading builds a fresh dialog.
     */
    protected var loadingDialog: LoadingDialog? = null

    /**
     * Filled by injection; trackEvent throws UninitializedPropertyAccessException if it runs
     * before injection.
     */
    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    /**
     * This class only declares it, so it stays null unless a subclass or caller assigns it.
     */
    var featureFlagConfig: FeatureFlagConfig? = null

    companion object {
        /**
         * Does nothing for a destroyed or finishing activity, because showing a dialog there can
         * throw. It reuses the existing dialog and only calls show when that dialog is not
         * showing, so repeated calls never stack dialogs.
         */
        fun showLoading(activity: BaseActivity) {
            val message = activity.getString(R.string.please_wait_)
            val shouldShowLoading = !activity.isDestroyed && !activity.isFinishing

            if (shouldShowLoading) {
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = LoadingDialog(activity).apply { this.message = message }
                }
                if (activity.loadingDialog?.isShowing == false) {
                    activity.loadingDialog?.show()
                }
            }
        }

        fun showAlertDialog(
            activity: BaseActivity,
            title: String? = null,
            message: String,
            positiveText: String? = null,
            positiveClickListener: DialogInterface.OnClickListener? = null,
            negativeClickListener: DialogInterface.OnClickListener? = null,
            cancellable: Boolean = true
        ) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                // The helper may return null, so the calls below are null-safe and a null dialog
                // just shows nothing.
                val dialog = DialogHelper.createAlertDialog(
                    activity,
                    title,
                    message,
                    positiveText,
                    null,
                    positiveClickListener,
                    negativeClickListener
                )

                dialog?.setCancelable(cancellable)

                // Exceptions from show are not rethrown. They are logged with their message, or an
                // empty string when there is none, and then reported.
                try {
                    dialog?.run {
                        show()
                    }
                } catch (e: Exception) {
                    val loggingMessage = e.message ?: ""

                    AppLog.logger.info(loggingMessage)
                    ErrorReporter.instance().report(e)
                }
            }
        }

        fun trackScreenEvent(activity: BaseActivity, event: String) {
            // Screen events carry an empty source.
            activity.trackEvent(event, "")
        }
    }

    /**
     * Has no behaviour of its own. It exists only so onPause has a receiver instance to
     * unregister.
     */
    class EmptyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intentionally empty
        }
    }

    /**
     * Receiver that is unregistered from the [LocalBroadcastManager] in [onPause]
     */
    private val emptyReceiver = EmptyReceiver()

    fun showLoading() = showLoading(this)

    /**
     * Uses the companion defaults: no positive text, no listeners, and a cancellable dialog.
     */
    fun showAlertDialog(title: String? = null, message: String) = showAlertDialog(this, title, message)

    fun dismissLoading() {
        // A finishing or destroyed activity keeps its field unchanged, so the dialog is not
        // dismissed there.
        val shouldDismiss = !isDestroyed && !isFinishing

        if (shouldDismiss && loadingDialog != null) {
            loadingDialog.run {
                this?.dismiss()
                loadingDialog = null
            }
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the decor view's token, so the keyboard is hidden whichever view has focus. Flag 0
        // requests no special hide mode.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Show snackbar notification
     * @param message order status string
     */
    fun showSnackbar(message: String) {
        try {
            // The caller's status string is appended to a fixed prefix.
            val text = "Pesanan anda dikemas menjadi $message"
            // Anchored to the content root so it works with any layout.
            val snackBar = TSnackbar.make(
                findViewById(android.R.id.content),
                text,
                TSnackbar.LENGTH_SHORT
            )

            snackBar.setCallback(SnackbarCallback())

            val view = snackBar.view
            val color = ContextCompat.getColor(this, R.color.dark_green)
            view.setBackgroundColor(color)
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView?.setTextColor(Color.WHITE)
            snackBar.show()
        } catch (iae: Exception) {
            ErrorReporter.instance().report(iae)
        }
    }

    class SnackbarCallback : TSnackbar.Callback() {
        override fun onShown(sb: TSnackbar?) {
        }
    }

    fun trackEvent(event: String, source: String) {
        // Merchant and GA ids are read from preferences at call time, and the journey list always
        // starts empty.
        eventTracker.track(
            EventTrackerModel(
                eventName = event,
                journey = mutableListOf(),
                source = source,
                properties = EventTrackerModel.Properties(
                    merchantId = preferences.getLoginMerchantId(),
                    gaId = preferences.getGaId()
                )
            )
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping happens before super, so every resource the activity loads resolves in the
        // wrapped locale.
        super.attachBaseContext(LocaleContextWrapper(newBase).applyIndonesianLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removes every occurrence of "Activity". For example, "OrderDetailActivity" becomes
        // "OrderDetail" and "ActivityLogActivity" becomes "Log".
        val currentScreen = javaClass.simpleName.replace("Activity", "")
        AnalyticsProvider.instance().run {
            setCurrentScreen(this@BaseActivity, currentScreen, currentScreen)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the normal back handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any exception from unregistering is reported rather than thrown, so onPause always
            // completes.
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(emptyReceiver)
        } catch (error: Exception) {
            ErrorReporter.instance().report(error)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // Runs after inflation so the toolbar can be found. A layout without R.id.toolbar gets no
        // support action bar.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setSupportActionBar(this)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This assignment replaces any other system UI flags with the light status bar flag
            // alone. It only applies on API 23 and above.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // A process-wide switch, set again on every setContentView call.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)

        // Same post-inflation setup as the layout-id overload, for views passed in directly.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setSupportActionBar(this)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
