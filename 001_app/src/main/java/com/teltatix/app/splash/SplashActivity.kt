/*
 * Runs the launch screen: after Hilt injects the presenter and onCreate attaches this view, each
 * onStart settles the notification permission and then asks the presenter's remote config to check
 * access. The presenter can report back through the SplashView methods here, which open home,
 * onboarding, maintenance or force update, or open a link passed in the url extra.
 */
package com.teltatix.app.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import utils.PriceFormatter
import com.teltatix.app.appupdate.force.ForceUpdateActivity
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.maintenance.MaintenanceActivity
import com.teltatix.app.onboarding.presentation.screen.OnboardActivity
import com.blankj.utilcode.util.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import splash.InjectableSplashActivity
import splash.MaintenanceCheckLambda
import splash.SplashPresenter
import splash.SplashView

@AndroidEntryPoint
class SplashActivity : InjectableSplashActivity(), SplashView {

    /**
     * Shared by both permission outcomes, so the access check runs whether notifications are
     * granted or denied.
     */
    private class PermissionRequestAction(
        private val activity: SplashActivity
    ) : () -> Unit {
        override fun invoke(): Unit {
            activity.presenter.apply {
                // The presenter gets this activity's lifecycleScope before the access check is
                // started.
                scope = activity.lifecycleScope
                remoteConfig.checkAccess(MaintenanceCheckLambda(this))
            }
        }
    }

    private class PermissionCallback(
        private val action: PermissionRequestAction
    ) : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            action.invoke()
        }

        override fun onDenied() {
            action.invoke()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
            // Reads the extra from the newly delivered intent; removing it afterwards keeps the
            // link from opening again if the same intent is handled later.
            if (intent.extras != null && intent.hasExtra("url")) {
                val linkIntent = PriceFormatter.buildIntentFromUrl(intent.getStringExtra("url"))
                linkIntent?.let {
                    startActivity(it)
                }
                intent.removeExtra("url")
            }

    }

    override fun openHomeScreen() {
        if (intent.extras != null && intent.hasExtra("url")) {
            val url: String? = intent.getStringExtra("url")
            // A url that is present but empty counts as no link. Example: url "" opens
            // HomeActivity, while a non-empty url opens the built intent, or nothing if the
            // builder returns null.
            if (url == null || url.length == 0) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                val linkIntent = PriceFormatter.buildIntentFromUrl(intent.getStringExtra("url"))
                linkIntent?.let {
                    startActivity(it);
                }
                intent.removeExtra("url")
            }
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }


    override fun openLoginScreen() {
        // Marks onboarding as shown before leaving; the cleared new task leaves no splash screen
        // to return to.
        presenter.preferences.secondaryPreferences.edit().putBoolean("onBoardingShowed", true).apply()
        val intent = Intent(this, OnboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun showMaintenance(
        title: String,
        message: String
    ) {
        startActivity(
            Intent(
                this,
                MaintenanceActivity::class.java
            ).apply {
                putExtra("title", title)
                putExtra("message", message)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        finish()
    }

    override fun onStart() {
        super.onStart()
        val action = PermissionRequestAction(this)
        if (PermissionUtils.isGranted("android.permission.POST_NOTIFICATIONS")) {
            action.invoke()
            return
        }
        // The notification permission only has to be requested from Android 13 on
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.permission("android.permission.POST_NOTIFICATIONS")
                .callback(PermissionCallback(action))
                .request()
        } else {
            action.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects presenter during super.onCreate, so the field is ready here. The view must
        // be attached before onStart triggers the access check.
        presenter.view = this
    }

    @Inject
    lateinit var presenter: SplashPresenter

    override fun showForceUpdate() {
        startActivity(Intent(this, ForceUpdateActivity::class.java))
        finish()
    }
}
