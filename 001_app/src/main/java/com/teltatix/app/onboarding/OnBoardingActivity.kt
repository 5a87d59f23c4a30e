/*
 * Runs the onboarding screen: a swipeable pager of pages with a dot indicator, plus a login button
 * and a register button. Both buttons log a "sign_up" event through trackEvent first. Login then
 * hands off to the navigator. Register asks the LoginViewModel to validate the device using the
 * stored ad id. A validated result opens a registration bottom sheet; any other result opens the
 * multiple-device dialog. The view model's spinnerVisible stream drives one shared loadingDialog,
 * which is created lazily by showLoadingDialog and cleared by hideLoadingDialog.
 */
package com.teltatix.app.onboarding

import a2.scopeOf
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginViewModel
import com.teltatix.app.auth.login.MultipleDeviceRegistrationDialog
import com.teltatix.app.custom.dialog.RegistrationInfoBottomSheetDialog
import com.teltatix.app.event.EventTracker
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.stored.PreferencesManager
import com.google.android.material.tabs.TabLayout
import com.mixpanel.android.mpmetrics.c_2
import dagger.hilt.android.AndroidEntryPoint
import ff.BaseActivity
import ff.OnBoardingPagerAdapter
import ff.RegistrationListener
import ja.OnPageSelectedListener
import m9.FeatureFlagConfig
import n9.Navigator
import java.io.ByteArrayOutputStream
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingActivity : BaseActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var featureFlag: FeatureFlagConfig

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate before any click handler or observer reads it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // Must run after super.onCreate, because Hilt injects viewModelFactory there for an
        // @AndroidEntryPoint activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        val viewPager = findViewById<ViewPager>(R.id.pagerOnBoarding)
        viewPager.adapter = OnBoardingPagerAdapter(supportFragmentManager)

        val tabLayout = findViewById<TabLayout>(R.id.dotIndicatorTabLayout)
        // The tab layout builds one dot per adapter page, so the pager's adapter has to be set
        // before this call.
        tabLayout.setupWithViewPager(findViewById(R.id.pagerOnBoarding))

        viewPager.addOnPageChangeListener(OnPageSelectedListener { position ->
            position.toString()
        })

        findViewById<AppCompatButton>(R.id.buttonOnBoardingLogin).setOnClickListener {
            trackEvent("Clicked Login")
            navigator.toLogin(this)
        }

        findViewById<AppCompatButton>(R.id.buttonOnBoardingRegister).setOnClickListener {
            trackEvent("Clicked Register Now")
            // A null gaId is sent as an empty id rather than skipping the call.
            viewModel.validateFraud(preferences.gaId ?: "")
                .observe(this) { it ->
                    if (it?.isValidated == true) {
                        val resources: Resources = resources
                        val bitmap=  BitmapFactory.decodeResource(resources, R.drawable.ic_supplier_merchant)
                        val back = getString(R.string.kembali)
                        val blocking = getString(R.string.text_warning_button_popup_home)
                        // The listener is set on the dialog class before the fragment is added, so
                        // it is already in place when the sheet starts.
                        RegistrationInfoBottomSheetDialog.listener = RegistrationListener(this)
                        val stream = ByteArrayOutputStream()
                        // PNG is lossless, so the quality value of 100 is ignored. If decoding
                        // returned null, nothing is written and byteArray is empty.
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        val byteArray: ByteArray = stream.toByteArray()
                        val bundle = Bundle()
                        bundle.putString("title", "")
                        bundle.putByteArray("image", byteArray)
                        bundle.putInt("reqCode", 0)
                        bundle.putString("buttonTitleNegative",back)
                        bundle.putString("buttonTitlePositive",blocking)
                        val newFragment: Fragment = RegistrationInfoBottomSheetDialog()
                        newFragment.setArguments(bundle)
                        val fm = supportFragmentManager
                        fm.beginTransaction()
                            .add(0, newFragment, "ListPickerDialog").commit()
                    } else {
                    // When the result itself is null, the hint is null too.
                    val dialog = MultipleDeviceRegistrationDialog()
                    dialog.arguments = bundleOf(
                    "hint_phone_number" to it?.hintPhoneNumber
                )
                    dialog.show(supportFragmentManager, null)
                    }
                }
        }

        // Anything but true, including null, hides the dialog.
        viewModel.spinnerVisible.observe(this) { isVisible ->
            when (isVisible) {
                true -> showLoadingDialog(getString(R.string.please_wait_))
                else -> hideLoadingDialog()
            }
        }

        viewModel.errorEvent.observe(this) {

        }
    }


    /**
     * The dialog is only touched while the activity is alive. Clearing the field makes the next
     * show build a new dialog.
     */
    private fun hideLoadingDialog() {
        if (!isDestroyed && !isFinishing) {
            if (loadingDialog != null) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }
    /**
     * The label is applied only when the dialog is created. A later call with another label, while
     * the dialog still exists, keeps the first message. The isShowing check stops repeated true
     * values from calling show again.
     */
    private fun showLoadingDialog(label: String?) {
        if (!isDestroyed &&
            !isFinishing
        ) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this).apply {
                    message = label
                }

            }
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        }
    }
    override fun onDestroy() {
        featureFlag.observe(owner = scopeOf(this)) { isEnabled ->
            when (isEnabled) {
                true -> {
                    c_2.e(this).c()
                }
                else -> {
                }
            }
        }
        super.onDestroy()
    }

    /**
     * Every event from this screen carries the single category "sign_up", the screen name
     * "onboarding" and the stored ad id, which may be null.
     */
    private fun trackEvent(eventType: String) {

        val listCategory = arrayListOf<String>().apply {
            clear()
            add("sign_up")
        }

        val properties = EventTrackerModel.Properties(
            googleAdsId = preferences.gaId
        )

        val eventTrackerModel = EventTrackerModel(
            event = eventType,
            features = listCategory,
            screenName = "onboarding",
            properties
        )
        eventTracker.trackEvent(eventTrackerModel)
    }
}
