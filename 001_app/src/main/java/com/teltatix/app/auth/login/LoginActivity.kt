/*
 * Login screen: onCreate attaches field watchers and click listeners, a busy state locks the form
 * while login runs, and the LoginView overrides store merchant details, session and eligibility in
 * preferences. The presenter is built in onCreate from the registration service, the location
 * client and this activity, and is disposed in onDestroy. finishLogin replaces the task with the
 * home screen. Eligibility decides whether the location service is restarted or stopped before a
 * company-info dialog appears.
 */
package com.teltatix.app.auth.login

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.custom.ShowHidePasswordEditText
import androidx.lifecycle.lifecycleScope
import com.teltatix.app.R
import com.teltatix.app.auth.profile.dialog.openapp.DialogCompanyInfo
import com.teltatix.app.auth.profile.dialog.openapp.DialogSalesHelps
import com.teltatix.app.auth.register.RegisterActivity
import com.teltatix.app.geolocation.data.repo.geolocation.GeoLocationClient
import com.teltatix.app.geolocation.service.OpenAppLocationService
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.onboarding.presentation.screen.OnboardActivity
import app.clicklisteners.Helpers
import reporting.ErrorReporter
import app.lambdas.RoleLabelTask
import app.login.ActivityClickListener
import app.login.HiltComponentActivity
import app.login.LoginButtonWatcher
import app.login.LoginConsumer
import app.login.LoginEditorActionListener
import app.login.LoginPresenter
import app.login.LoginRunnable
import app.login.LoginView
import app.login.OnboardClickListener
import app.login.PhoneNumberWatcher
import app.login.ServiceClickListener
import app.login.SupportClickListener
import app.textwatch.textOf
import io.reactivex.Completable
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : HiltComponentActivity<LoginPresenter>(), LoginView {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Hilt sets this inside super.onCreate, so it can only be read after that call, as onCreate
     * does when building the presenter.
     */
    @Inject
    lateinit var geoLocationClient: GeoLocationClient

    /**
     * Runs a fresh findViewById on each call and may return null; nothing is cached.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
    /**
     * These getters repeat the lookup on every access and only work after setContentView. The two
     * inputs are public because LoginRequestAction reads them.
     */
    val inputPhoneNumber: AppCompatEditText get() = findViewById(R.id.inputPhoneNumber)
    val inputPassword: ShowHidePasswordEditText get() = findViewById(R.id.inputPassword)
    private val textRegister: TextView get() = findViewById(R.id.textRegister)
    private val textForgotPassword: TextView get() = findViewById(R.id.textForgotPassword)
    private val textServiceCenter: TextView get() = findViewById(R.id.textServiceCenter)
    private val buttonNext: AppCompatButton get() = findViewById(R.id.buttonNext)
    private val progressLoading: ProgressBar get() = findViewById(R.id.progressLoading)

    /**
     * Saves the phone field's current text under the phoneNumber key; apply() writes in the
     * background.
     */
    override fun showLoginSuccess() {
        preferences.preferences.edit().putString("phoneNumber", inputPhoneNumber.text.toString()).apply()
    }

    /**
     * The returned Disposable is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    fun login(phoneNumber: String, password: String, fcmToken: String) {
        // Uses whatever merchant id preferences hold at this moment.
        ErrorReporter.getInstance().setUserId(preferences.getLoginMerchantId())
        showLoading()
        // With no scheduler the action runs on the calling thread during subscribe; completion
        // goes to RoleLabelTask and an error to LoginConsumer wrapping AnalyticsErrorHandler.
        Completable.fromAction(LoginRunnable(this))
            .subscribe(RoleLabelTask(), LoginConsumer(AnalyticsErrorHandler))
    }

    /**
     * The token the helper passes to the lambda becomes fcmToken, and the form text supplies the
     * credentials; ErrorMessageAction is the helper's other callback.
     */
    fun buttonLoginClick(view: View) {
        Helpers.fetchMessagingToken(ErrorMessageAction(this)) {
            login(
                phoneNumber = inputPhoneNumber.textOf(),
                password = inputPassword.textOf(),
                fcmToken = it
            )
        }
    }

    /**
     * Tracks a login event; any action other than "Clicked Login" is tagged as sign-up.
     */
    fun trackLoginEvent(action: String, status: String) {
        val listTag: MutableList<String> = ArrayList()
        listTag.clear()
        // The match is exact and case-sensitive: "Clicked Login" gives [log_in], while "clicked
        // login" or any other action gives [sign_up].
        if (action == "Clicked Login") listTag.add("log_in") else listTag.add("sign_up")
        val properties =
            EventTrackerModel.Properties(preferences.getLoginMerchantId(), null, preferences.getGaId())
        val eventTrackerModel =
            EventTrackerModel(action, listTag, "log_in", properties)
        eventTracker.track(eventTrackerModel)
    }

    override fun finishLogin() {
        preferences.setReferralApi(false)
        trackLoginEvent("Clicked Login", "success")
        Intent(this, HomeActivity::class.java).also {
            // CLEAR_TASK with NEW_TASK empties the current task, so back from the home screen
            // cannot return here.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
        }.run {
            finish()
        }
    }

    override fun showMerchantInfo(
        merchantName: String?,
        ownerName: String?,
        merchantId: String?,
        merchantType: String?,
        merchantAddress: String?,
        referralCode: String?
    ) {
        // Each value is saved only when non-null; a null leaves the stored value untouched.
        merchantName?.run { preferences.setLoginMerchantName(this) }
        ownerName?.run { preferences.setLoginOwnerName(this) }
        merchantId?.run { preferences.setLoginMerchantId(this) }
        merchantType?.run { preferences.setLoginMerchantType(this) }
        merchantAddress?.run { preferences.setLoginMerchantAddress(this) }
        referralCode?.run { preferences.setReferralCode(referralCode) }
    }

    /**
     * Asks whether the user has a sales code: yes runs [onYes], no runs [onNo].
     */
    fun showAlertDialog(onYes: () -> Unit, onNo: () -> Unit) {
        // By default the dialog can be cancelled with back or an outside tap, and then neither
        // callback runs.
        AlertDialog.Builder(this)
            .setMessage(R.string.have_a_sales_code_for_the_bridaBex)
            .setPositiveButton(R.string.ya_yes) { _, _ -> onYes() }
            .setNegativeButton(R.string.no) { _, _ -> onNo() }
            .show()
    }

    override fun onBackPressed() {
        // When login is the last activity in its task, onboarding starts in a fresh task so back
        // lands there; super then finishes this screen.
        if (isTaskRoot) {
            Intent(this, OnboardActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(it)
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: super injects the Hilt fields, setContentView precedes any view getter,
        // and the presenter exists before the listeners are attached.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_login)
        presenter = LoginPresenter(registrationService, geoLocationClient, this)
        supportActionBar?.title = getString(R.string.login_title)
        enableHomeUp()

        enableHomeUp()
        inputPhoneNumber.addTextChangedListener(PhoneNumberWatcher(this))
        inputPassword.addTextChangedListener(LoginButtonWatcher(this))
        inputPassword.setOnEditorActionListener(LoginEditorActionListener(this))
        textRegister.setOnClickListener(ActivityClickListener(0, this))
        textForgotPassword.setOnClickListener(OnboardClickListener(0, this))
        textServiceCenter.setOnClickListener(ServiceClickListener(0, this))
        textServiceCenter.setOnClickListener(SupportClickListener(0, this))
    }

    override fun onDestroy() {
        runWithMixpanel(MixpanelFlushAction)
        // Disposes the presenter before super tears the activity down.
        presenter?.dispose()
        super.onDestroy()
    }

    /**
     * Reverses showLoading: re-enables the fields and button and removes the spinner from the
     * layout.
     */
    override fun hideLoading() {
        inputPhoneNumber.isEnabled = true
        inputPassword.isEnabled = true
        buttonNext.isEnabled = true
        progressLoading.visibility = View.GONE
    }

    override fun showLoading() {
        inputPhoneNumber.isEnabled = false
        inputPassword.isEnabled = false
        buttonNext.isEnabled = false
        progressLoading.visibility = View.VISIBLE
    }

    /**
     * A null result counts as not eligible, since only true passes the == true checks.
     */
    override fun showEligibility(eligible: Boolean?) {
        fun showCompanyInfoDialog(activity: LoginActivity) {
            // The listener is set on the class, not the dialog instance, so it must be assigned
            // before show(); it holds this activity.
            DialogCompanyInfo.listener = object : DialogCompanyInfo.CompanyInfoListener {
                override fun onSecondaryAction() {
                    // lifecycleScope cancels the launch if the activity is destroyed first.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.startActivity(Intent(activity, RegisterActivity::class.java))
                    }
                }

                override fun onPrimaryAction() {
                    // No action needed
                }
            }

            DialogCompanyInfo().show(activity.supportFragmentManager, "")
        }

        preferences.setOpenAppUser(eligible == true)

        if (eligible == true) {
            DialogSalesHelps.listener = object : DialogSalesHelps.SalesHelpsListener {
                override fun onPrimaryAction() {
                    var isLocationServiceRunning = false

                    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Since Android 8 this lists only the app's own services, which is enough when
                    // looking for OpenAppLocationService.
                    manager.getRunningServices(Integer.MAX_VALUE).forEach { service ->
                        if (OpenAppLocationService::class.java.name == service.service.className) {
                            isLocationServiceRunning = true
                        }
                    }
                    // A running instance is told to stop before ACTION_START is sent.
                    if (isLocationServiceRunning) stopService(
                        Intent(
                            this@LoginActivity,
                            OpenAppLocationService::class.java
                        )
                    )

                    val serviceIntent = Intent(this@LoginActivity, OpenAppLocationService::class.java)
                    serviceIntent.action = "ACTION_START"
                    startService(serviceIntent)

                    showCompanyInfoDialog(this@LoginActivity)
                }

                override fun onSecondaryAction() {
                    val serviceIntent = Intent(
                        this@LoginActivity,
                        OpenAppLocationService::class.java
                    )
                    // The stop travels as a start intent, so the service is created if needed just
                    // to receive ACTION_STOP.
                    serviceIntent.action = "ACTION_STOP"
                    startService(serviceIntent)

                    showCompanyInfoDialog(this@LoginActivity)

                    // Overrides the true stored above.
                    preferences.setOpenAppUser(false)
                }
            }

            DialogSalesHelps().show(supportFragmentManager, "")
        } else {
            showCompanyInfoDialog(this)
        }
    }

    override fun saveSession(token: String, keyMemberId: String) {
        preferences.setToken(token)
        preferences.setKeyMemberId(keyMemberId)
    }
}
