/*
 * Runs the main signed-in screen: a bottom navigation bar whose selection swaps fragments into one
 * container, a toolbar, and badge views attached to three navigation items. onCreate wires the
 * presenter, click listeners, badges and startup requests, then picks the first tab from intent
 * extras. onNewIntent and handleNotificationIntent route later notification taps to tabs, web
 * links or logout. The HomeView overrides take data such as merchant details and notification
 * triggers and turn it into badge states, stored preferences, scheduled notifications and
 * analytics events. State is shared through the injected preferences, the presenter's disposables,
 * the current intent and the badge fields.
 */
package com.teltatix.app.home

import advertising.AdIdProvider
import analytics.AnalyticsProvider
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callback2.DialogCallback
import app.changenumber.NavigationClickListener
import app.changenumber.PromoClickListener
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.home.account.AccountFragment
import com.teltatix.app.home.cart.v3.CartFragment
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.product_intro.AwanTokoIntroNewLookDialog
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.teltatix.app.network.model.response.installreferral.ReferralInstallRequest
import com.teltatix.app.room.database.LocalDatabase
import com.teltatix.app.stilib.ui.dialog.kyc.BridaBexBenefitsDialog
import com.teltatix.app.stilib.ui.fragment.repayment.active.LoanBridaBexFragment
import com.teltatix.app.stilib.ui.fragment.repayment.history.HistoryLoanBridaBexFragment
import com.teltatix.app.web.WebActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.messaging.FirebaseMessaging
import reporting.ErrorReporter
import dagger.hilt.android.AndroidEntryPoint
import app.fcm.FcmTokenUpdater
import app.hilt.wiring.FcmTokenListener
import app.hilt.wiring.GaidListener
import app.hilt.wiring.HomeActions
import app.hilt.wiring.HomeCloseClickListener
import app.hilt.wiring.HomeFragmentFactory
import app.hilt.wiring.HomePresenter
import app.hilt.wiring.HomeView
import app.hilt.wiring.InjectableHomeActivity
import app.hilt.wiring.LaunchStartAction
import app.hilt.wiring.MerchantDetailsCallback
import app.hilt.wiring.NotificationTriggersCallback
import app.hilt.wiring.DataResponseCallback
import app.hilt.wiring.PresenterStringCallback
import app.hilt.wiring.RemoteConfigHandler
import app.hilt.wiring.SalesExperimentEndedHandler
import app.hilt.wiring.DelayedTaskCoroutine
import app.hilt.wiring.LaunchSetupAction
import app.hilt.wiring.RootCheckCoroutine
import app.home.ui.HomeNavListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scottyab.rootbeer.RootBeer
import identity.UserIdentifier
import identitymodel.UserProfile
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.lambdas.MaintenanceRedirect
import app.image.Navigator
import notification.NotificationTriggerScheduler
import prefs.AppPreferences
import app.referrer.InstallReferrerTracker
import support.SupportHelper
import app.showcase.GuideShowcase
import app.ui.listeners2.AppUpdateHelper

@AndroidEntryPoint
class HomeActivity : InjectableHomeActivity<HomePresenter>(), HomeView, BridaBexBenefitsDialog.BenefitsListener, HomeActions {

    /**
     * The tab fragments are built once, when the activity object is constructed, and the same
     * instances are reused each time a tab is shown; dashboardFragment and accountFragment receive
     * this activity.
     */
    @JvmField val dashboardFragment = DashboardFragment(this)
    @JvmField val loanFragment = LoanBridaBexFragment()
    private val cartFragment = CartFragment()
    @JvmField val accountFragment = AccountFragment(this)
    @JvmField val historyLoanFragment =HistoryLoanBridaBexFragment()

    /**
     * Each lazy view lookup caches the first result of findViewById, so none of these may be read
     * before setContentView in onCreate.
     */
    private val containerTopBar by lazy { findViewById<ConstraintLayout>(R.id.containerTopBar) }
    private val bottomNavigation by lazy { findViewById<BottomNavigationView>(R.id.bottomNavigation) }
    private val imgButtonToolbar by lazy { findViewById<FrameLayout>(R.id.imgButtonToolbar) }
    private val imgInfoToolbar by lazy { findViewById<ImageView>(R.id.imgInfoToolbar) }
    private val backButton by lazy { findViewById<LinearLayout>(R.id.backButton) }
    private val textTitleToolbar by lazy { findViewById<TextView>(R.id.textTitleToolbar) }

    /** Used by the root check. */
    val rootBeer by lazy { RootBeer(this) }

    /**
     * Badge views inflated in onCreate and added to navigation items; they stay null until then,
     * so every access uses a safe call.
     */
    private var cartBadge: View? = null
    private var orderBadge: View? = null
    private var loanBadge: View? = null
    /**
     * Filled from the merchant details in showMerchantDetails; null until that response arrives.
     */
    @JvmField var supplierName: String? = null
    @JvmField var supplierId: String? = null
    private var supportHelper: SupportHelper? = null

    /**
     * In-memory guard that keeps showFirstTimeDialog to one dialog per activity instance, even
     * when the permission observer fires several times.
     */
    private var introDialogShown = false

    /**
     * Written only by setRefreshing in this class; it starts as false.
     */
    @JvmField var cartBadgeVisible: Boolean? = false
    private var appUpdateHelper: AppUpdateHelper? = null

    /**
     * Assigned in onCreate; reading it earlier throws, as for any unset lateinit property.
     */
    lateinit var fcmTokenUpdater: FcmTokenUpdater

    lateinit var menuView: BottomNavigationMenuView

    // dashboard 1, cart 2, notes 3, loan 4, profile 5
    @JvmField var currentTabState = TAB_NOTES

    /**
     * Hilt injects this during super.onCreate, so it can be used from that point on; onDestroy
     * closes its connection.
     */
    @Inject
    lateinit var installReferrerHelper: InstallReferrerTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory has to be set before super.onCreate, because fragments restored from a saved
        // state are recreated inside that call.
        supportFragmentManager.fragmentFactory = HomeFragmentFactory(this)
        super.onCreate(savedInstanceState)
        // The presenter is created before any view callback or request below, since the
        // NotificationTriggersCallback, MerchantDetailsCallback and referrer callbacks are all
        // handed this presenter.
        presenter = HomePresenter(repository, this)
        supportHelper = SupportHelper(this)
        setContentView(R.layout.activity_home)
        appUpdateHelper = AppUpdateHelper(this, containerTopBar)
        // Resets the stored help-screen flag to false on every creation of this screen.
        preferences.preferences.edit().putBoolean("helpScreenOn", false).apply()
        ErrorReporter.getInstance().setUserId(preferences.getLoginMerchantId())

        fcmTokenUpdater = FcmTokenUpdater(preferences, repository )
        remoteConfig.checkAccess(RemoteConfigHandler(this))
        // A null tint list keeps the menu icons in their own colours instead of the default
        // selected and unselected tint.
        bottomNavigation.itemIconTintList = null
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        imgButtonToolbar.setOnClickListener(NavigationClickListener(this, 1))
        imgInfoToolbar.setOnClickListener(PromoClickListener(this, 1))
        backButton.setOnClickListener(HomeCloseClickListener(this))
        val merchantId = preferences.getLoginMerchantId()
        Timber.d("MerchantId$merchantId")

        // The root check runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first; on detection an error dialog is shown, and its button finishes the activity.
        lifecycleScope.launch {
            RootCheckCoroutine(this@HomeActivity,
                { showErrorDialog(this@HomeActivity, "Root detected!", "The app is now going to exit.", listener = { _, _ -> finish() }) },
                { }
            ).check()
        }
        bottomNavigation.setOnItemSelectedListener(HomeNavListener(this))

        // Notification badges on the bottom navigation items
        menuView = bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        
        val itemView = menuView.getChildAt(3) as BottomNavigationItemView
        // Inflating with attachToRoot false and then calling addView puts each badge inside its
        // own item view rather than in the menu view.
        cartBadge = LayoutInflater.from(this).inflate(R.layout.view_notification_badge, menuView, false)
        itemView.addView(cartBadge)

        val loanItemView = menuView.getChildAt(1) as BottomNavigationItemView
        loanBadge =  LayoutInflater.from(this).inflate(R.layout.view_notification_badge,  menuView, false)
        loanItemView.addView(loanBadge)
        
        val catatanItemView=menuView.getChildAt(4) as BottomNavigationItemView
        orderBadge=  LayoutInflater.from(this).inflate(R.layout.view_notification_badge, menuView, false)
        catatanItemView.addView(orderBadge)
        // All three badges start hidden; only the order badge is then shown, and only while the
        // stored hasBeenShownKey flag is still false.
        cartBadge?.visibility = View.GONE
        loanBadge?.visibility = View.GONE
        orderBadge?.visibility = View.GONE

        orderBadge?.visibility = if (preferences.preferences.getBoolean("hasBeenShownKey", false)) View.GONE else View.VISIBLE

        val firebaseMessaging = FirebaseMessaging.getInstance()
        // The token request finishes asynchronously, and FcmTokenListener receives the result
        // after onCreate has returned.
        firebaseMessaging.token.addOnCompleteListener(FcmTokenListener(this))

        // Notification routing runs before the tab choice below, so it may already have selected a
        // tab.
        handleNotificationIntent()

        val getItemFromOnBoardOneAuthActivity = intent.getBooleanExtra("cartTab", false)
        val getItemFormOrderNotification = intent.getBooleanExtra("cartTabNotification", false)
        val getItemFormOrderNotificationRejected= intent.getBooleanExtra("loanTab", false)
        val getItemFormOrderNotificationCatatan= intent.getBooleanExtra("catatanTab", false)


        // With none of the four extras set, the dashboard is selected; cartTab selects the cart.
        // If only cartTabNotification, loanTab or catatanTab is set, no tab is chosen here; for
        // example, loanTab alone leaves the selection to the notification handling or the menu
        // default.
        if (!getItemFromOnBoardOneAuthActivity && !getItemFormOrderNotification && !getItemFormOrderNotificationRejected && !getItemFormOrderNotificationCatatan) {
            bottomNavigation.selectedItemId = R.id.dashboard
        } else if (getItemFromOnBoardOneAuthActivity) {
            bottomNavigation.selectedItemId = R.id.cart
        }


        LocalDatabase.getInstance(this)

        presenter?.apply {
            // The subscription goes into the presenter's disposables, so presenter.dispose() in
            // onDestroy ends it if it is still running.
            disposables.add(repository.fetchNotificationTriggers(NotificationTriggersCallback(this)))
        }

        UserIdentifier.identify(
            UserProfile(preferences.getLoginMerchantId(), null, null, mutableMapOf())
        )
        // Each time the permission LiveData emits while this activity is at least started, the
        // first-time dialog is requested; its guards stop repeats.
        permissionGranted.observe(this) {
                showFirstTimeDialog()
        }
        
        // Merchant details are fetched only on a fresh start, not when the activity is recreated
        // from a saved state.
        if (savedInstanceState == null) {
            presenter?.apply {
                disposables.add(
                    repository.getMerchantActiveDetails(MerchantDetailsCallback(this))
                )
            }
        }
        appUpdateHelper?.checkForAppUpdates()

        // The install referrer connection is opened only while the stored is_referral_api flag is
        // false; PresenterStringCallback gets the presenter and preferences to act on the result.
        if (!preferences.preferences.getBoolean("is_referral_api", false)) {
            presenter?.let { pres ->
                installReferrerHelper.startConnection(PresenterStringCallback(pres, preferences))
            }
        }
    }

    /**
     * Shows the intro dialog at most once. It returns early when the homeShowCase preference is
     * set, or when this instance has already shown the dialog.
     */
    fun showFirstTimeDialog() {
        if (preferences.preferences.getBoolean("homeShowCase", false)) {
            return
        }

        if (introDialogShown) return
        // The flag is set before show is called, so a second call made while the dialog is still
        // opening returns early.
        introDialogShown = true

        val dialog = AwanTokoIntroNewLookDialog()
        dialog.show(supportFragmentManager, "FirstTimeInteractingDialog")
    }

    override fun onResume() {
        super.onResume()

        // Remote access checks run on every resume, so a maintenance redirect also applies when
        // the user comes back to a running screen.
        remoteConfig.checkAccess(MaintenanceRedirect(this, remoteConfig))

        // While currentTabState holds TAB_NOTES (3), every resume selects the dashboard item
        // again; any other value leaves the current selection alone.
        when(currentTabState) {
            TAB_NOTES -> {
                bottomNavigation.selectedItemId = R.id.dashboard
            }
            else -> {}
        }
        remoteConfig.checkAccess(SalesExperimentEndedHandler(this))
        // The 2000 ms wait runs on the IO dispatcher, and requestAlarmPermission then runs back on
        // lifecycleScope's main dispatcher. Because this happens on every resume, coming back from
        // the settings screen without granting the permission asks again after two seconds.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(2000)
            }
            presenter?.requestAlarmPermission()
        }


    }

    /**
     * The activity is reused for new intents, so later notification taps and the return from
     * onboarding arrive here instead of in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first, because handleNotificationIntent and the lookups below read
        // the activity's intent rather than the parameter.
        setIntent(intent)
        handleNotificationIntent()
        val isFromOnBoarding = intent?.getBooleanExtra("navigate_to_cart_tab", false)
        if (isFromOnBoarding == true) {
            bottomNavigation.selectedItemId = R.id.cart

            val isOrderPlacedStatus = intent.getBooleanExtra("ON_BOARD_STATUS", false)
            val isBridaBexExperimentRunning = intent.getBooleanExtra("AWAN_TEMPO_EXPERIMENT_RUNNING", false)
            val isMinKycEligible = intent.getBooleanExtra("MIN_KYC_ELIGIBLE", false)
            val isOpenedFromActivationEntryPoint = intent.getBooleanExtra("AWAN_TEMPO_ACTIVATION_ENTRY_POINT", false)

            // The benefits dialog appears only when all three flags are true and the activity
            // entry-point flag is false. For example, an order placed with the experiment running
            // and min KYC eligibility, but opened from the activation entry point, shows no
            // dialog.
            if (isOrderPlacedStatus && isBridaBexExperimentRunning && isMinKycEligible && !isOpenedFromActivationEntryPoint) {
                val dialog = BridaBexBenefitsDialog()
                val bundle = Bundle().apply {
                    putString("IS_SHOWN_FROM", "CART_SCREEN")
                }
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "HomeActivity")

                val tracker = eventTracker
                val mixpanelProperties = mutableMapOf<String, Any>(
                    "Action" to "order_placed_screen",
                )
                val eventBundle = Bundle()
                // Every property value is stored in the bundle as a string through toString().
                for ((key, value) in mixpanelProperties) {
                    eventBundle.putString(key, value.toString())
                }
                // The analytics user id is set to the session's merchant id before the event is
                // logged, so the event is recorded under that user.
                AnalyticsProvider.getInstance().setUserId(tracker.getSession().getLoginMerchantId())
                AnalyticsProvider.getInstance().logEvent(eventBundle, "shown_bridabex_activation_banner_in_order_placed_screen")
                    trackEvent3(
                        eventName ="shown_bridabex_activation_banner_in_order_placed_screen",
                        screenName = "order_placed_screen",
                    )

            }
        }
    }

    /**
     * Handles a notification tap once. It reads notificationType, removes it from the intent so a
     * later call does not repeat the action, records the click, then either routes by type or logs
     * out when no one is signed in.
     */
    fun handleNotificationIntent() {
        if (intent != null && intent.hasExtra("notificationType")) {
            presenter?.apply {
                val isLoggedIn = preferences.isLoggedIn()
                // hasExtra only shows that the key exists; if the value is not a String,
                // getStringExtra returns null and the !! throws.
                val notificationType = intent.getStringExtra("notificationType")!!
                intent.removeExtra("notificationType")
                view.trackNotificationClick()
                if (isLoggedIn) {
                            // Types not listed here cause no routing, only the click tracking
                            // above.
                            when (notificationType) {
                                "chatNotification" -> {
                                    view.selectCartTab()
                                }

                                "reminderNotification" -> {
                                    view.selectLoanTab()
                                    view.showIpAddress("REMINDER")
                                }

                                "textNotification" -> {
                                    view.showIpAddress("TEXT")
                                }

                                "webNotification" -> {
                                    view.openNotificationLink()
                                    view.showIpAddress("WEB")
                                }

                                "loanNotification" -> {
                                    view.selectLoanTab()
                                }
                            }

                } else {
                    view.logOut()
                }
            }
        }
    }

    /**
     * Sets showApprovedPopup to false, but only when the intent already has extras, then hands the
     * loan fragment's verifying dialog to DelayedTaskCoroutine with 750 ms.
     */
    override fun showVerifyingDialog() {
        intent?.apply {
            if (extras != null) {
                putExtra("showApprovedPopup", false)
            }
        }

        lifecycleScope.launch {
            DelayedTaskCoroutine(750L) { loanFragment.showVerifyingDialog() }.run()
        }
    }

    /**
     * Sets showPendingAdminFee to false under the same rule, so an intent without extras is left
     * unchanged.
     */
    override fun clearPendingAdminFeeFlag() {
        intent?.apply {
            if (extras != null) {
                putExtra("showPendingAdminFee", false)
            }
        }

        lifecycleScope.launch { DelayedTaskCoroutine(750L) { }.run() }
    }

    override fun showNotificationTriggers(notificationTriggersResponse: NotificationTriggersResponse) {
        // The triggers are saved in preferences first and then passed to the scheduler together
        // with those preferences.
        preferences.setNotificationTriggers(notificationTriggersResponse)
        NotificationTriggerScheduler.schedule(preferences, this, notificationTriggersResponse)
    }

    /**
     * The activity finishes at once; fragments are swapped without a back stack, so there is no
     * earlier tab to return to.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Pending analytics events are flushed, the referrer connection is closed and the
        // presenter's subscriptions are disposed before the activity goes away.
        runWithMixpanel { it?.flush() }
        installReferrerHelper.endConnection()
        presenter?.dispose()
        // Marks statusDialogMerchant as true in preferences whenever this screen is destroyed.
        preferences.preferences.edit().putBoolean("statusDialogMerchant", true).apply()
        appUpdateHelper?.checkForAppUpdates()
        super.onDestroy()
    }

    override fun showLoading(enable: Boolean) {
        orderBadge?.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Sends the install referrer with the IP and the stored ad id (which may be null). The
     * request's subscription is added to the presenter's disposables, so dispose() in onDestroy
     * cancels it.
     */
    override fun sendIpAddress(ip: String, preferences: AppPreferences, referrer: String) {
        val gaId = preferences.getGaId()
        val request = ReferralInstallRequest(ip, referrer, gaId)
        presenter?.let {
            it.disposables.add(
                it.repository.updateReferralInstall(request, DataResponseCallback(it, preferences))
            )
        }
    }

    override fun saveIpAddress(referrer: String?, preferences: AppPreferences) {
        // The presenter call is launched in lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            presenter?.sendInstallReferrer(preferences, referrer)
        }
    }

    override fun showMerchantDetails(merchantActiveDetails: MerchantActiveDetailsResponse.MerchantActiveDetails) {
        // Null flags from the response count as false, and an order counts as present whenever the
        // order field is not null.
        val hasActiveLoans = merchantActiveDetails.hasActiveLoans ?: false
        val hasOrder = merchantActiveDetails.order != null
        val bridaBexUser = merchantActiveDetails.bridaBexUser ?: false
        val adIdProvider = AdIdProvider(this)

        val brand = Build.BRAND
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE

        // Device details from android.os.Build are logged once for each merchant-details response,
        // as one launch event.
        val firebasePayload = Bundle().apply {
            putString("application_id", "com.teltatix.app")
            putString("device_brand", brand)
            putString("device_manufacture", manufacturer)
            putString("device_model", model)
            putString("device_os", osVersion)
        }
        AnalyticsProvider.getInstance().logEvent(firebasePayload, "event_app_launch_device")

        // The ad id is fetched asynchronously; GaidListener receives the provider and the
        // BridaBex-user flag so it can act once the id arrives.
        adIdProvider.fetchAdId(GaidListener(this, adIdProvider, bridaBexUser))
        updateToggles(hasOrder, hasActiveLoans )

        supplierName = merchantActiveDetails.supplierName
        supplierId = merchantActiveDetails.supplierId
    }

    /**
     * Each flag maps straight to VISIBLE or GONE for its badge; the badges are null before
     * onCreate inflates them, and then nothing changes.
     */
    override fun updateToggles(showLoanBadge: Boolean, showCartBadge: Boolean) {
        cartBadge?.visibility = if (showCartBadge) View.VISIBLE else View.GONE
        loanBadge?.visibility = if (showLoanBadge) View.VISIBLE else View.GONE
    }

    override fun selectCartTab() {
        bottomNavigation.selectedItemId= R.id.cart
    }

    override fun selectLoanTab() {
        bottomNavigation.selectedItemId= R.id.loan
    }

    /**
     * Opens the URL from notificationExtra in WebActivity with an empty page title; nothing
     * happens when the extra is absent.
     */
    override fun openNotificationLink() {
        if (intent != null && intent.hasExtra("notificationExtra")) {
            val webUrl = intent.getStringExtra("notificationExtra")!!
            val webIntent = Intent(this, WebActivity::class.java)
            webIntent.putExtra("webUrl", webUrl)
            webIntent.putExtra("pageTitle", "")
            startActivity(webIntent)
        }
    }

    override fun logOut() {
        val preferences = preferences
        // The ad id survives the logout wipe
        val gaId = preferences.getGaId()
        // The preferences are cleared first and the saved ad id is written back afterwards; in the
        // reverse order, clear would erase the id again.
        preferences.preferences.edit().clear().apply()
        if (gaId != null) {
            preferences.setGaId(gaId)
        }
        // LoginActivity is started before this activity finishes, so the user lands on the login
        // screen.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun trackNotificationClick() {
        trackEvent3(eventName = "Clicked Notification", screenName = "home")
    }

    /**
     * Stores the flag in cartBadgeVisible and shows or hides the order badge with it.
     */
    override fun setRefreshing(refreshing: Boolean) {
        cartBadgeVisible = refreshing
        orderBadge?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onApplyBenefits() {
        trackEvent3(
            eventName = "click_apply_for_awan_tempo_button",
            screenName = "order_placed_screen"
        )
        // If the terms are accepted, the settings intent is used; otherwise the KYC tier intent is
        // used, with no extra argument.
        val intent: Intent
        if (preferences.isTermsAccepted()) {
            intent = Navigator.intents.settingsIntent(this)
        } else {
            intent = Navigator.intents.kycTierIntent(this, null)
        }
        startActivity(intent)
    }

    override suspend fun requestAlarmPermission() {
        val alarmManager= getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Exact-alarm access can only be checked from Android 12 (API 31, S) onward. On older
        // versions, or when access is already granted, nothing happens; otherwise the system
        // screen for this package's exact-alarm access is opened.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()){
            Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:${applicationContext.packageName}")
            ).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    startActivity(this)
                }
            }
        }
    }

    override fun showIpAddress(notificationType: String) {}

    fun refreshScreen() {}

    /**
     * Sets the toolbar title, its visibility and the button visibility, shows the info button only
     * when asked, then replaces the container's fragment. The replace is not added to the back
     * stack, and commit throws if it is called after the activity state has been saved.
     */
    fun showFragment(
        titleVisibility: Int,
        toolbarButtonVisibility: Int,
        title: String?,
        fragment: Fragment,
        tag: String?,
        showInfoButton: Boolean = false
    ) {
        textTitleToolbar.visibility = titleVisibility
        imgButtonToolbar.visibility = toolbarButtonVisibility
        textTitleToolbar.text = title
        imgInfoToolbar.visibility = if (showInfoButton) View.VISIBLE else View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .commit()
    }

    /**
     * Builds a guide showcase that points at the info toolbar button, with the order-status texts;
     * its confirm and dismiss callbacks do nothing.
     */
    fun showOrderStatusTooltip() {
        GuideShowcase.Builder(this).apply {
            title = getString(R.string.order_status)
            message = getString(R.string.You_can_see_complete_information_about_the_order_status_from_here)
            target = imgInfoToolbar
            alignment = 2
            messageSize = 12
            titleSize = 14
            buttonText = getString(R.string.understand)
            shape = 2
            callback = object : DialogCallback {
                override fun onConfirm() {}
                override fun onDismiss() {}
            }
        }.build().show()
    }

    /**
     * Builds an EventTrackerModel from the event name, a fixed journey list, the screen name and
     * properties holding the logged-in merchant id, a null second value and the stored ad id, then
     * passes it to eventTracker.
     */
    fun trackEvent3(
        eventName: String,
        screenName: String,
    ) {
        val properties = EventTrackerModel.Properties(
            preferences.getLoginMerchantId(),
            null,
            preferences.getGaId(),
        )

        val models = EventTrackerModel(
            eventName,
            arrayListOf("onliONLINE_ORDER_JOURNEYne_order"),
            screenName,
            properties
        )
        eventTracker.track(models)
    }

    companion object {
        const val DEFAULT_INT = 0
        const val TAB_NOTES = 3

        // Asks for the data-sharing permission first when it is enabled remotely and not granted yet
        @JvmStatic
        fun checkScrapingStatus(
            adIdProvider: AdIdProvider,
            activity: HomeActivity,
            analytics: AnalyticsProvider,
            gaId: String,
            isBridaBexUser: Boolean
        ) {
            if (!activity.preferences.preferences.getBoolean("scrapingDataStatus", false)
                && activity.preferences.preferences.getBoolean("scrapingDataStatusRemoteConfigs", false)) {
                activity.checkLocationPermission(
                    LaunchSetupAction(adIdProvider, activity, analytics, gaId, isBridaBexUser),
                    LaunchStartAction(adIdProvider, activity, analytics, gaId, isBridaBexUser),
                    true
                )
            } else if (isBridaBexUser) {
                activity.showLocationPermissionPopUp()
            } else {
                activity.showFirstTimeDialog()
            }
        }
    }
}
