package com.teltatix.app.home.dashboard.draft_order

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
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

/** Home's order-now with several drafts saved: the draft dialog lists them and the chosen one reopens in its cart. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DraftOrderDialogScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun draft() = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        .also { call("POST", "/orders/items", """{"requestedQty":1,"listed":true,"skuId":101,"orderId":$it}""") }

    @Test
    fun theChosenDraftReopensInItsCart() {
        AppBackend.start()
        AppBackend.member("081300009006")
        call("POST", "/min-kyc/submissions", """{"ktpNo":"3171234567890096","dateOfBirth":"1990-01-01","motherName":"Siti",
            "facilityType":"REGULAR","limit":2000000,"tenor":14,"supplierId":"SUP-001"}""")
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager()
            .setToken(AppBackend.store.getString("token", null)!!)
        val drafts = listOf(draft(), draft())

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppBackend.await { runCatching { compose.onNodeWithTag("orderNowButton").performClick() }.getOrNull() }
        val dialog = AppBackend.await {
            home.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("DraftOrderDialog") }
                ?.takeIf { it.isResumed } as DraftOrderDialog?
        }
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rvDraftOrder)
        assertEquals(2, rows.adapter?.itemCount)
        val second = AppBackend.await { rows.layout(0, 0, 1080, 1920); rows.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Grosir Sumber Makmur", second.findViewById<TextView>(R.id.tv_supplier_name).text.toString())
        second.findViewById<View>(R.id.constMain).performClick()

        val cart = AppBackend.await { shadowOf(home).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(AddToCartV2Activity::class.java.name, cart.component?.className)
        val chosen = cart.getIntExtra("orderId", -1)
        assertTrue(chosen in drafts)
        assertEquals("SUP-001", cart.getStringExtra("supplierId"))
        assertEquals(2, cart.getParcelableArrayListExtra<android.os.Parcelable>("draftOrderList")?.size)
    }
}
