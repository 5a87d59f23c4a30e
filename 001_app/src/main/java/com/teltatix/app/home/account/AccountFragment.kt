/*
 * Drives the account tab of the home screen: it fills in the merchant name, phone number and app
 * version, attaches a click listener to each menu row, and shows or hides the location-permission
 * row, the referral row and the immediate-disbursement banner. Views are looked up with
 * findViewById at each use, so the methods that call requireView need the view to exist, while the
 * logout callbacks use the nullable view and do nothing once it is gone. The presenter is built in
 * onCreate and last-loan details are fetched in onStart. The disbursement banner starts visible
 * when the fragment's argument flag is set and is hidden after a launched activity returns
 * RESULT_OK. Logout progress is shown by onEmptyResult and cleared by onLogoutError or
 * onLogoutSuccess.
 */
package com.teltatix.app.home.account

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.home.account.edit_profile.EditMerchantProfileActivity
import dagger.hilt.android.AndroidEntryPoint
import app.home.account.AccountActionClickListener
import app.home.account.AccountPresenter
import app.home.account.AccountView
import app.home.account.ContextActionClickListener
import app.home.account.LastLoanDetailsCallback
import app.home.account.LocationPermissionClickListener
import app.home.account.ShowLocationPermissionTip
import app.home.account.TutorialClickListener
import app.hilt.wiring.HomeActions
import app.login.ActivityClickListener
import app.login.OnboardClickListener
import app.login.ServiceClickListener
import app.login.SupportClickListener
import app.ui.entrypoints.ForgotPasswordResetClickListener
import app.ui.hilt.ChatOrTermsClickListener
import app.ui.hilt.EmailOrCreateOrderClickListener
import app.ui.hilt.FacebookOrCancelClickListener
import app.ui.listeners.AuthActionClickListener
import app.ui.listeners.ForgotPasswordClickListener
import app.lambdas.ErrorLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class AccountFragment(
    val homeCallback: HomeActions,
) : Hilt_AccountFragment<AccountPresenter>(), AccountView {

    @JvmField var pendingFlag = false
    /**
     * Nullable because it is read from arguments, which can be absent. It is set in onViewCreated
     * and only feeds the showLoading decision there.
     */
    private var eligibleForImmediateDisbursed: Boolean? = false
    lateinit var disbursedResultLauncher: ActivityResultLauncher<Intent>
    lateinit var disbursedResultLauncherAlt: ActivityResultLauncher<Intent>

    /**
     * Both launchers are registered here because AndroidX requires registerForActivityResult to
     * run before the fragment reaches STARTED. The callbacks they register differ in nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AccountPresenter(repository, this)
        disbursedResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The argument flag is read again here rather than taken from the field, so the
                // banner is hidden only when this fragment was created with the flag set to true.
                if (arguments?.getBoolean(EXTRA_ELIGIBLE_FOR_IMMEDIATE_DISBURSED_RESULT) == true) {
                    showImmediateDisbursed(false)
                }
            }
        }
        disbursedResultLauncherAlt = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (arguments?.getBoolean(EXTRA_ELIGIBLE_FOR_IMMEDIATE_DISBURSED_RESULT) == true) {
                    showImmediateDisbursed(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_account, container, false)

    /**
     * Detaches the fragment from lifecycleHelper and drops its subscriptions, so nothing tied to
     * them runs against the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.view = null
        lifecycleHelper.disposables.clear()
    }

    /**
     * Values are re-read from preferences on every resume, so anything stored while another screen
     * was open shows up on return. Missing keys fall back to an empty string or to false.
     */
    override fun onResume() {
        super.onResume()
        preferences.preferences.getString("phoneNumber", "")?.let { phoneNumber ->
            presenter?.let { it.view.showMessage(phoneNumber) }
        }
        requireView().findViewById<AppCompatTextView>(R.id.tv_merchant_name).text =
            preferences.preferences.getString("loginMerchantName", "")

        // openEditMerchantProfile sets this flag, after which the "new" marker stays hidden.
        val hasSeen = preferences.preferences.getBoolean("hasSeenEditMerchantProfile", false)
        requireView().findViewById<AppCompatTextView>(R.id.tv_profile_new_with_arrow).visibility =
            if (hasSeen) View.GONE else View.VISIBLE
        val hasSeenReferralCode = preferences.preferences.getBoolean("hasSeenReferralCode", false)
        requireView().findViewById<TextView>(R.id.tvReferralNewBatch).visibility =
            if (hasSeenReferralCode) View.GONE else View.VISIBLE

        // Below Android Q the row is always hidden. On Q and later it shows only while location
        // permission is missing.
        setLocationPermissionVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasLocationPermission())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_APP_SETTINGS_CODE -> {
                    // Same rule as in onResume, written as hasPermission. Before Q it is true and
                    // the row is hidden. On Q or later without permission it is false and the row
                    // is shown.
                    val hasPermission = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasLocationPermission())
                    setLocationPermissionVisible(!hasPermission)
                }
            }
        }
    }

    /**
     * Runs on each start, not just once. If the presenter or its loanRepository is null, no
     * request is made, and the returned disposable is kept in the presenter's disposables.
     */
    override fun onStart() {
        super.onStart()
        presenter?.also {
            it.loanRepository?.let { repository -> it.disposables.add(repository.fetchLastLoanDetails(LastLoanDetailsCallback(it))) }
        }
    }

    override fun showLoanDetails() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any listener or presenter callback needs the view through
        // lifecycleHelper.
        lifecycleHelper.view = this
        eligibleForImmediateDisbursed = arguments?.getBoolean(EXTRA_ELIGIBLE_FOR_IMMEDIATE_DISBURSED_RESULT)

        requireView().findViewById<AppCompatTextView>(R.id.textAccountAppVersion).text =
            String.format(getString(R.string.format_app_version), "7.33.7")
        requireView().findViewById<AppCompatTextView>(R.id.textAccountAppVersion).text =
            String.format(getString(R.string.format_app_version), "7.33.7")

        if (arguments?.getBoolean(EXTRA_ELIGIBLE_FOR_IMMEDIATE_DISBURSED_RESULT) == true) {
            showImmediateDisbursed(true)
        }

        requireView().findViewById<RelativeLayout>(R.id.btn_tnc).setOnClickListener(
            ChatOrTermsClickListener(1, this)
        )
        requireView().findViewById<RelativeLayout>(R.id.btn_privacy).setOnClickListener(
            ForgotPasswordClickListener(1, this)
        )
        requireView().findViewById<RelativeLayout>(R.id.btn_disclaimer).setOnClickListener(
            AuthActionClickListener(1, this)
        )
        requireView().findViewById<RelativeLayout>(R.id.btn_tutorial).setOnClickListener(
            TutorialClickListener(this)
        )
        requireView().findViewById<RelativeLayout>(R.id.btn_wa).setOnClickListener(
            ForgotPasswordResetClickListener(1, this)
        )
        requireView().findViewById<AppCompatButton>(R.id.buttonLogout).setOnClickListener(
            ContextActionClickListener(this)
        )
        requireView().findViewById<AppCompatTextView>(R.id.tv_info_location).setOnClickListener(
            LocationPermissionClickListener(this)
        )
        requireView().findViewById<ConstraintLayout>(R.id.cl_edit_profile).setOnClickListener(
            ActivityClickListener(1, this)
        )
        requireView().findViewById<ConstraintLayout>(R.id.referralCodeLayout).setOnClickListener(
            OnboardClickListener(1, this)
        )
        requireView().findViewById<AppCompatTextView>(R.id.tv_edit_profile_text).setOnClickListener(
            ServiceClickListener(1, this)
        )
        requireView().findViewById<AppCompatTextView>(R.id.tv_profile_new_with_arrow).setOnClickListener(
            FacebookOrCancelClickListener(1, this)
        )
        requireView().findViewById<AppCompatTextView>(R.id.tv_new_with_arrow).setOnClickListener(
            EmailOrCreateOrderClickListener(1, this)
        )
        requireView().findViewById<AppCompatImageView>(R.id.ic_forward_arrow_permission).setOnClickListener(
            AccountActionClickListener(this)
        )

        // The location tip is scheduled only on Q or later without permission, and only when the
        // presenter has a disposables container.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasLocationPermission()) {
            presenter?.also { p ->
                p.disposables?.let { disposables ->
                    // unwrap the context chain until the hosting activity is found
                    var currentContext: Context? = getActivity()
                    var hostActivity: Activity? = null
                    // If getActivity() returns null the loop never runs, hostActivity stays null
                    // and no tip is scheduled.
                    while (currentContext is ContextWrapper) {
                        if (currentContext is Activity) {
                            hostActivity = currentContext
                            break
                        }
                        currentContext = currentContext.baseContext
                    }
                    // The tip is delayed 200 ms on the main thread. Errors go to ErrorLogger, and
                    // the subscription is added to the presenter's disposables so it can be
                    // cancelled.
                    hostActivity?.let { hostingActivity ->
                        val tipTimer = Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe({ ShowLocationPermissionTip(hostingActivity, this)(it) }, { ErrorLogger(it) })
                        disposables.add(tipTimer)
                    }
                }
            }
        }

        // The argument is true when the permission tip is due and has not been shown yet, or when
        // the fragment is eligible for immediate disbursement. Example: on Q without permission
        // with hasBeenShownKey true and eligibility false, this gives (true && false) || false,
        // which is false.
        homeCallback.showLoading(
            (
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasLocationPermission()) &&
                    !preferences.preferences.getBoolean("hasBeenShownKey", false)
            ) || eligibleForImmediateDisbursed == true
        )
    }

    /**
     * The row and its divider always change visibility together.
     */
    fun setLocationPermissionVisible(show: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_location_permission).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.view_location_permission_divider).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Opens the system app-details screen for this package, using a "package:" URI. Its request
     * code is matched in onActivityResult, which rechecks the permission.
     */
    fun openAppSettings() {
        val context = requireContext()
        val intent = android.content.Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = android.net.Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        startActivityForResult(intent, REQUEST_APP_SETTINGS_CODE)
    }

    /**
     * The flag is written before the screen opens, so the next onResume hides the "new" marker.
     */
    fun openEditMerchantProfile() {
        preferences.preferences.edit().putBoolean(
            "hasSeenEditMerchantProfile", true
        ).apply()
        requireActivity().let {
            startActivity(
                Intent(
                    it,
                    EditMerchantProfileActivity::class.java
                )
            )
        }
    }

    override fun showMessage(message: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_phone_number).text = message
    }

    /**
     * The second string is made bold. Example: if the first string is 10 characters, the newline
     * sits at index 10, startIndex is 11, and the bold span runs from 11 to the end. The click
     * listener is attached whether the banner is shown or hidden.
     */
    fun showImmediateDisbursed(show: Boolean) {
        val spannableStringBuilder = SpannableStringBuilder().apply {
            append(getString(R.string.immediately_disbursed_for_you))
            append("\n")
            val startIndex = length
            append(getString(R.string.just_with_a_ktp))
            setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val spannedString = SpannedString(spannableStringBuilder)
        requireView().findViewById<TextView>(R.id.immediatelyDisbursedTextView).text = spannedString

        requireView().findViewById<View>(R.id.immediateDisbursedAccountTabInclude).visibility =
            if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.immediateDisbursedAccountTabInclude).setOnClickListener(
            SupportClickListener(1, this)
        )
    }

    /**
     * Puts the logout control in a busy state: the spinner appears and the button is disabled, so
     * it cannot be pressed again meanwhile.
     */
    override fun onEmptyResult() {
        view?.findViewById<ProgressBar>(R.id.progressLogout)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.buttonLogout)?.isEnabled = false
    }

    /**
     * Restores the button. A toast appears only for a non-blank message, so an empty or whitespace
     * error just re-enables logout.
     */
    override fun onLogoutError(errorMsg: String) {
        view?.findViewById<ProgressBar>(R.id.progressLogout)?.visibility = View.GONE
        view?.findViewById<AppCompatButton>(R.id.buttonLogout)?.isEnabled = true
        if (!errorMsg.isBlank()) {
            Toast.makeText(activity?.applicationContext, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the login screen and finishes the hosting activity. If the fragment is detached, only
     * the view state is reset.
     */
    override fun onLogoutSuccess() {
        view?.findViewById<ProgressBar>(R.id.progressLogout)?.visibility = View.GONE
        view?.findViewById<AppCompatButton>(R.id.buttonLogout)?.isEnabled = true
        activity?.let {
            startActivity(
                Intent(it, LoginActivity::class.java)
            )
            it.finish()
        }
    }

    override fun setReferralVisible(isVisible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.referralCodeLayout).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
        /**
         * Links the startActivityForResult call in openAppSettings to its branch in
         * onActivityResult.
         */
        private const val REQUEST_APP_SETTINGS_CODE = 13222
        /**
         * The argument key read in onCreate's launcher callbacks and in onViewCreated.
         */
        private const val EXTRA_ELIGIBLE_FOR_IMMEDIATE_DISBURSED_RESULT = "eligible_for_immediate_disbursed_result"
    }
}
