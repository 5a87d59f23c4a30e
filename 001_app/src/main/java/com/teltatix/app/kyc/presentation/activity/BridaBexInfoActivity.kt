/*
 * Hosts the KYC navigation graph in Compose, starting at the route from the intent's "start" extra
 * or KycRoute.AWAN_TEMPO_INFO by default. It draws behind a transparent status bar, finishes on
 * back or when the graph asks to close, and rebuilds its content for each KYC tier flag the
 * interaction emits.
 */
package com.teltatix.app.kyc.presentation.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.teltatix.app.core.ui.presentation.navigation.Route
import com.teltatix.app.core.ui.presentation.themes.AwanTheme
import com.teltatix.app.kyc.domain.interaction.BrilaRixInteraction
import com.teltatix.app.kyc.presentation.navigation.KycNavHost
import com.teltatix.app.kyc.presentation.navigation.KycRoute
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import qe.ExternalRoute

/**
 * Activity to navigate directly to [KycRoute.AWAN_TEMPO_INFO] KYC Tempo Awan  screen
 */
@AndroidEntryPoint
class BridaBexInfoActivity : oe.BaseActivity() {

    @Inject
    lateinit var kycExternalRoute: ExternalRoute

    @Inject
    lateinit var brilaRixInteraction: BrilaRixInteraction

    /**
     * Lazy so that the intent is read only after the activity exists. A missing or non-KycRoute
     * extra makes the cast throw, and runCatching turns that into the default route.
     */
    private val startDestination: KycRoute by lazy {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up use the typed overload, while older versions use the untyped call
                // before the same cast.
                intent.getSerializableExtra("start", KycRoute::class.java)
            } else {
                intent.getSerializableExtra("start")
            } as KycRoute
        }.getOrNull() ?: KycRoute.AWAN_TEMPO_INFO
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout flags let content draw under the status bar, which is then made transparent.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        window.statusBarColor = Color.TRANSPARENT

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        lifecycleScope.launch {
            // Each emitted flag calls setContent again and replaces the whole composition, and
            // collection lasts as long as lifecycleScope.
            brilaRixInteraction.getKycTierResult().collect { isKycTierEnabled ->
                setContent {
                    AwanTheme {
                        KycNavHost(
                            kycExternalRoute = kycExternalRoute,
                            isKycTierEnabled = isKycTierEnabled,
                            startDestination= Route.RouteDeepLinks.buildRoutePattern(startDestination),
                            onCloseApplication = {
                                backPressedCallback.handleOnBackPressed()
                            }
                        )
                    }
                }
            }
        }
    }

}
