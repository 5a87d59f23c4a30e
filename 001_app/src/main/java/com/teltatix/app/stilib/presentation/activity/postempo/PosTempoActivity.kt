/*
 * Hosts the loan navigation graph for PosTempo orders in Compose. Lazy properties read the start
 * route, the handshake id and the order id from the launching intent when ScreenContent first
 * reads them, and the route falls back to LoanRoute.OTP. The action classes that ScreenContent
 * hands the graph use the injected UserPrefs, NavigationIntentFactory and PosTempoCallback.
 */
package com.teltatix.app.stilib.presentation.activity.postempo

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.loan.navigation.PosTempoCallback
import app.navigation.NavigationIntentFactory
import pos.navigation.LoanRoute
import app.inject.postempo.PosTempoHiltActivity
import app.kyc.store.UserPrefs
import app.ui.theme.ThemedSurface

@AndroidEntryPoint
class PosTempoActivity : PosTempoHiltActivity() {

    @Inject
    lateinit var preferences: UserPrefs

    val route: LoanRoute by lazy {
        // Falls back to the default route when the extra is missing or cannot be read
        (try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "start", LoanRoute::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("start")
            } as LoanRoute
        } catch (e: Throwable) {
            null
        }) ?: LoanRoute.OTP
    }

    /**
     * Null when the intent has no extras or no handShakeId entry.
     */
    val handShakeId: String? by lazy {
        intent.extras?.getString(
            "handShakeId"
        )
    }

    /**
     * Launchers put the id as an Int or a Long; a missing id or extras give -1.
     */
    val orderId: Long by lazy {
        (intent.extras?.get("orderId") as? Number)?.toLong() ?: -1
    }

    @Inject
    lateinit var appRoute: NavigationIntentFactory

    @Inject
    lateinit var externalRoute: PosTempoCallback

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light status bar flag needs API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Resizes the window when the keyboard opens, so the content area shrinks rather than
        // being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContent {
            ThemedSurface {
                ActivityContent(this)()
            }
        }
    }
}
