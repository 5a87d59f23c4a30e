/*
 * Hosts the KYC navigation graph in a full-screen Compose screen. Lazy properties read the start
 * route, eligibility flag, apply flag and step from the launching intent the first time
 * InfoContent reads them, and the route falls back to AWAN_TEMPO_INFO. onCreate registers
 * backPressCallback before setting content, so both a system back press and BackPressAction end in
 * finish().
 */
package com.teltatix.app.stilib.presentation.activity.bridabex

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.KycExternalRoute
import app.navigation.KycRoute
import app.torvarex.di.BridaBexInfoBaseActivity
import app.ui.theme.ThemedSurface

@AndroidEntryPoint
class BridaBexInfoActivity : BridaBexInfoBaseActivity() {

    @Inject
    lateinit var kycExternalRoute: KycExternalRoute

    val route: KycRoute by lazy {
        // Falls back to the default route when the extra is missing or cannot be read
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "start", KycRoute::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("start")
            } as KycRoute
        } catch (e: Throwable) {
            null
        } ?: KycRoute.AWAN_TEMPO_INFO
    }

    /**
     * The string template turns a missing extra into the text "null", so this value is never null.
     */
    val isAbleApply by lazy {
        "${intent.getStringExtra("is_able_apply")}"
    }

    val kycStep by lazy {
        // A missing extra gives step 0.
        intent.getIntExtra("KYC_STEP", 0)
    }

    val isEligibleForKyc by lazy {
        intent.getBooleanExtra("is_eligible_for_kyc_tier", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays content out behind the status bar, which the next line makes transparent.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        setContent {
            ThemedSurface {
                InfoContent(this@BridaBexInfoActivity)()
            }
        }
    }

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }
}
