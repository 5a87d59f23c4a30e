/*
 * Hosts the PosTempo Compose flow inside AwanTheme and AwanApp, starting PosTempoNavHost at a
 * route chosen by the launching intent. The intent also supplies the handshake id and order id,
 * which are read lazily on first use during composition. Callbacks passed to the nav host leave
 * the flow: back goes through the back dispatcher, the submissions and shop paths call
 * ExternalRoute and finish this activity, and web links open WebActivity.
 */
package com.teltatix.app.postempo.presentation.activity

import analytics.PosTempoAnalytics
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.setContent
import base.BaseActivity
import com.teltatix.app.core.ui.presentation.components.AwanApp
import com.teltatix.app.core.ui.presentation.navigation.Route
import com.teltatix.app.core.ui.presentation.themes.AwanTheme
import com.teltatix.app.postempo.presentation.navigation.PosTempoNavHost
import com.teltatix.app.postempo.presentation.navigation.PosTempoRoute
import com.teltatix.app.stored.PreferencesManager
import com.teltatix.app.web.WebActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import route.ExternalRoute

@AndroidEntryPoint
class PosTempoActivity : BaseActivity() {

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var externalRoute: ExternalRoute

    @Inject
    lateinit var posTempoAnalytics: PosTempoAnalytics

    /**
     * A missing extra, or one of another type, throws inside runCatching, so the flow falls back
     * to the OTP route. API 33 and up use the typed getSerializableExtra overload.
     */
    private val startDestination by lazy {
        runCatching {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("start", PosTempoRoute::class.java)!!
            } else {
                intent.getSerializableExtra("start")!! as PosTempoRoute
            }
        }.getOrNull() ?: PosTempoRoute.OTP
    }

    private val handShakeTransactionId by lazy {
        intent.extras?.getString("handShakeId")
    }

    private val orderId by lazy {
        // Bundle.getInt yields 0 when extras exist but lack orderId, so -1 only appears when the
        // intent carries no extras at all.
        intent.extras?.getInt("orderId") ?: -1
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests dark status bar icons, which are available from API 23.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Resizes the window for the soft keyboard so input fields stay visible.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContent {
            AwanTheme {
                AwanApp {

                    // A missing stored phone number is passed as an empty string. In the shop
                    // callback the orderId parameter shadows the field and is parsed from text,
                    // falling back to 0. That callback also runs finish before the shop is opened.
                    PosTempoNavHost(
                        handShakeTransactionId = handShakeTransactionId,
                        orderId = orderId,
                        phoneNumber = preferences.phoneNumber ?: "",
                        posTempoDestination = Route.RouteDeepLinks.buildRoutePattern(startDestination),
                        onBackPressed = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        onSeeAllPengajuanPressed = {
                            externalRoute.openAllSubmissions()
                            finish()
                        },
                        onOpenInExternalBrowser = { url ->
                            startActivity(
                                Intent(applicationContext, WebActivity::class.java).apply {
                                    // The URL opens in the app's WebActivity rather than a
                                    // separate browser, with this activity's title as the page
                                    // title.
                                    putExtra("webUrl", url)
                                    putExtra("pageTitle", this@PosTempoActivity.title)
                                }
                            )
                        },
                        analytics = posTempoAnalytics,
                        onOpenInShopActivity = { isCardApproved, orderId, scheduleDate, supplierName ->
                            finish()
                            externalRoute.openShop(
                                orderId = orderId.toIntOrNull() ?: 0,
                                scheduledAt = scheduleDate,
                                verticalName = supplierName,
                                isSalesPrice = isCardApproved,
                            )
                        }
                    )
                }
            }
        }

    }
}
