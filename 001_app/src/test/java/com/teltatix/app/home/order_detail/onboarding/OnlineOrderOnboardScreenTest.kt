package com.teltatix.app.home.order_detail.onboarding

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import com.teltatix.app.home.HomeActivity
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore

/** Home's "order now" before the first online order: the onboarding shows and hands the member's draft on to its cart. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OnlineOrderOnboardScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theOnboardingShowsAndHandsTheDraftToItsCart() {
        AppBackend.start()
        AppBackend.member("081300009005")
        AppBackend.creditLine("3171234567890095")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val preferences = EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager()
        preferences.setToken(AppBackend.store.getString("token", null)!!)
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":1,"listed":true,"skuId":101,"orderId":$orderId}""")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppBackend.await { runCatching { compose.onNodeWithTag("orderNowButton").performClick() }.getOrNull() }
        // Home asks for the exact-alarm setting first (an intent with no component).
        val intro = AppBackend.await { shadowOf(home).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(OnlineOrderOnboardActivity::class.java.name, intro.component?.className)

        val onboard = Robolectric.buildActivity(OnlineOrderOnboardActivity::class.java, intro).setup().get()
        assertTrue(onboard.findViewById<TextView>(R.id.title_tv).text.contains("lebih dari 1x dalam 1 hari"))
        onboard.findViewById<View>(R.id.transaction_btn).performClick()
        val cart = shadowOf(onboard).nextStartedActivity
        assertEquals(AddToCartV2Activity::class.java.name, cart.component?.className)
        assertEquals(orderId to "SUP-001", cart.getIntExtra("orderId", -1) to cart.getStringExtra("supplierId"))
        assertEquals("Grosir Sumber Makmur", cart.getStringExtra("supplierName"))
        assertTrue(onboard.isFinishing)
        assertTrue(preferences.preferences.getBoolean("onlineOrderOnboardShow", false))
    }
}
