/*
 * Runs the user-registration screen, where a password and its confirmation are entered and checked
 * before an account is created. onCreate builds the presenter and attaches listeners to the inputs
 * and links. registerUser shows loading and runs the registration off the main thread, with the
 * subscription held by the presenter. Results come back through the RegisterView callbacks, which
 * store credentials and profile, record a tracking event, or show an error. A permission request
 * with code 11 either opens HomeActivity on a fresh task or asks again. If the request is not
 * repeated, a dialog pointing to settings is shown.
 */
package com.teltatix.app.auth.register.user

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.teltatix.app.R
import com.teltatix.app.custom.ShowHidePasswordEditText
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.network.model.EventTrackerModel
import dagger.hilt.android.AndroidEntryPoint
import app.textwatch.textOf
import app.ui.listeners3.ActionClickListener
import app.ui.listeners3.BaseInjectActivity
import app.ui.listeners3.CompositeClickListener
import registration.ConfirmPasswordWatcher
import app.ui.listeners3.FunctionConsumer
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import reporting.ErrorReporter
import app.ui.listeners3.NavigationClickListener
import app.ui.listeners3.PasswordConfirmEditorActionListener
import registration.PasswordWatcher
import app.ui.listeners3.RegisterPresenter
import app.ui.listeners3.RegisterUserRunnable
import app.ui.listeners3.RegisterView
import app.ui.listeners3.SettingsDialogClickListener
import app.lambdas.MaintenanceRedirect
import java.util.ArrayList

@AndroidEntryPoint
class RegisterUserActivity : BaseInjectActivity<RegisterPresenter>(), RegisterView {

    /**
     * Calls findViewById on every call; nothing is stored between lookups.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Reports a failure of the scheduled registration that nothing else handles.
     */
    object UnhandledErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            ErrorReporter.getInstance().recordException(error)
        }
    }

    companion object {

        @JvmStatic
        fun isPasswordValid(activity: RegisterUserActivity): Boolean {
            val passwordEditText = activity.findViewById<ShowHidePasswordEditText>(R.id.inputPassword)
            val passwordText = passwordEditText.textOf()
            val hasMinimumLength = passwordText.length >= 8
            if (!hasMinimumLength) return false
            val confirmEditText = activity.findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword)
            val confirmPasswordText = confirmEditText.textOf()
            return confirmPasswordText == passwordEditText.textOf()
        }
    }

    /**
     * Null arguments are handed to preferences unchanged, not skipped as saveProfile does.
     */
    override fun saveCredentials(token: String?, memberId: String?) {
        preferences.setToken(token)
        preferences.setKeyMemberId(memberId)
    }

    /**
     * showLoading disables the inputs before the work starts. The success action is empty, and
     * errors reach UnhandledErrorLogger through FunctionConsumer.
     */
    fun registerUser(name: String?, password: String, fcmToken: String) {
        showLoading()
        // Off the main thread: the advertising-id lookup in the runnable refuses the main thread.
        val observer = Completable.fromAction(RegisterUserRunnable(this, name, password, fcmToken))
            .subscribeOn(Schedulers.io()).subscribe(Action {}, FunctionConsumer(UnhandledErrorLogger))
        // Keeping the subscription in the presenter's disposables ties it to the presenter. When
        // presenter is null, the work still runs but is not tracked.
        presenter?.disposables?.add(observer)
    }

    override fun showError(errorMessage: String) {
        // When the activity is no longer active, neither the failure event nor the dialog happens.
        if (!isActivityActive()) return
        trackCreatePasswordEvent("Clicked Create Password", "failed")
        showAlertDialog(this, message = errorMessage)
    }

    // The event name is fixed; only the status is taken from the caller.
    fun trackCreatePasswordEvent(action: String?, status: String?) {
        // The tracked list always holds exactly one entry, "sign_up".
        val list = ArrayList<String>()
        list.clear()
        list.add("sign_up")
        val properties = EventTrackerModel.Properties(preferences.getLoginMerchantId(), null, preferences.getGaId())
        // The third argument is null and the caller's status goes last.
        val model = EventTrackerModel("Clicked Create Password", list, null, properties, status)
        eventTracker.track(model)
    }

    override fun onRegisterSuccess() {
        trackCreatePasswordEvent("Clicked Create Password", "success")
        val intent = Intent(
            this@RegisterUserActivity,
            HomeActivity::class.java
        )
        // NEW_TASK with CLEAR_TASK drops the registration screens, so Back from home cannot return
        // here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun requestPermissions() {
        // Request code 11 must match the branch in onRequestPermissionsResult, or the result falls
        // through to super.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.VIBRATE
            ), 11
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below, and the presenter must exist
        // before the listeners that receive this activity.
        setContentView(R.layout.activity_register_user)
        presenter = RegisterPresenter(authApiService, apiService, this)
        enableHomeButton()
        findViewById<ShowHidePasswordEditText>(R.id.inputPassword).addTextChangedListener(
            PasswordWatcher(this)
        )
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).addTextChangedListener(
            ConfirmPasswordWatcher(this)
        )
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).setOnEditorActionListener(
            PasswordConfirmEditorActionListener(this)
        )
        findViewById<TextView>(R.id.textTermsConditions).setOnClickListener(
            NavigationClickListener(
                this, 0
            )
        )
        findViewById<TextView>(R.id.textPrivacyPolicy).setOnClickListener(
            ActionClickListener(
                0, this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonRegister).setOnClickListener(
            CompositeClickListener(
                0, this
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // all() is true on an empty array, so an interrupted request with no results is
            // treated as not granted.
            11 -> if (grantResults.isNotEmpty() && grantResults.all { PackageManager.PERMISSION_GRANTED == it }) {
                // The same navigation as onRegisterSuccess, but without the success event.
                val intent = Intent(
                    this@RegisterUserActivity,
                    HomeActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else {
                // With no presenter, a denial is silently ignored.
                presenter?.let {
                    // If any permission passes the rationale check, all four are requested again;
                    // otherwise the rationale dialog is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.VIBRATE
                        )
                    ) {
                        (it.view as RegisterView).requestPermissions()
                    } else {
                        (it.view as RegisterView).showPermissionRationale()
                    }
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        val config = appConfig
        // Runs again on every resume, so the access check repeats after returning from settings or
        // another screen.
        config.checkAccess(MaintenanceRedirect(this, config))
    }

    override fun showPermissionRationale() {
        // The positive button uses SettingsDialogClickListener, the route used when the
        // permissions are not asked again.
        showAlertDialog(
            this, message = getString(R.string.message_force_permission), positiveText = getString(R.string.allow), listener = SettingsDialogClickListener(
                this
            )
        )
    }

    override fun saveProfile(
        merchantName: String?, ownerName: String?, merchantId: String?, merchantType: String?, merchantAddress: String?
    ) {
        // Only non-null values are written, so a null field keeps whatever was stored before.
        merchantName?.let { preferences.setLoginMerchantName(it) }
        ownerName?.let { preferences.setLoginOwnerName(it) }
        merchantId?.let { preferences.setLoginMerchantId(it) }
        merchantType?.let { preferences.setLoginMerchantType(it) }
        merchantAddress?.let { preferences.setLoginMerchantAddress(it) }
    }

    /**
     * Reverses showLoading exactly; the same four views are touched.
     */
    override fun hideLoading() {
        findViewById<AppCompatButton>(R.id.buttonRegister).isEnabled = true
        findViewById<ShowHidePasswordEditText>(R.id.inputPassword).isEnabled = true
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).isEnabled = true
        findViewById<ProgressBar>(R.id.progressLoading).visibility = View.GONE
    }

    override fun showLoading() {
        findViewById<ShowHidePasswordEditText>(R.id.inputPassword).isEnabled = false
        findViewById<ShowHidePasswordEditText>(R.id.inputConfirmPassword).isEnabled = false
        findViewById<AppCompatButton>(R.id.buttonRegister).isEnabled = false
        findViewById<ProgressBar>(R.id.progressLoading).visibility = View.VISIBLE
    }

}
