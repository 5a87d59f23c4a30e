package com.teltatix.app.stilib.presentation.activity.postempo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.home.order_detail.OrderDetailsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.composeNodes
import testutil.text

/**
 * Financing an order a supplier's POS placed, from its detail: the tenor with what is to repay, the
 * loan confirmation, the OTP that signs it, and the result screen; the order then goes on to the
 * supplier and its detail offers no financing.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PosTempoScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val phone = "081300000133"

    @Test
    fun theMemberFinancesThePosOrderWithATenorAndTheOtp() {
        AppBackend.start()
        AppBackend.member(phone)
        AppBackend.creditLine("3171234567890133")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":40,"listed":true,"skuId":101,"orderId":$orderId}""")
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"}""")
        val handshake = LocalBackend.instance().supplierPosHandshake(phone, orderId)
        AppBackend.logIn(phone)
        // The order's detail waits for the member, whose action opens the financing.
        val detail = detail(orderId)
        assertEquals(AppBackend.context.getString(R.string.konfirmasi_pesanan), detail.button_action.text.toString())
        detail.button_action.performClick()
        val start = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals(handshake, start.getStringExtra("handShakeId"))
        Robolectric.buildActivity(PosTempoActivity::class.java, start).setup()

        click { "14:d" in it }                  // the 14-day tenor
        find { texts() == "Rp 142.100" }        // to repay: Rp 140.000 and 1.5% interest
        assertTrue(textColor("14:d").luminance() < 0.5f) // the card's tenor is drawn dark on its white card
        click { it == "Lanjut" }
        find { texts() == "Konfirmasi" && nodes().none { "14:d" in it.texts() } } // the loan confirmation alone
        click(toggle = true) { true }           // its agreement
        val otp = AppBackend.textedNumber(phone) {
            click { it == "Konfirmasi" }
            find { texts() == "Kirim ulang kode" }   // the OTP step, which sends the code as it opens
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        }
        find { SemanticsActions.SetText in config }.config[SemanticsActions.SetText].action!!(AnnotatedString(otp))
        click { it == "Lanjut" }

        val result = Robolectric.buildActivity(SubmitResultItemProductActivity::class.java, AppBackend.started(SubmitResultItemProductActivity::class.java)).setup().get()
        assertEquals("Grosir Sumber Makmur", result.findViewById<TextView>(R.id.supplierNameTextView).text.toString())
        assertEquals("PROCESSED", call("GET", "/orders/$orderId").getJSONObject("data").getString("status"))
        // Financed: the detail leaves the order to the supplier and offers no financing.
        val after = detail(orderId)
        assertEquals(AppBackend.context.getString(R.string.your_order_is_being_processed_by_supplier) to false, after.tv_message.text.toString() to after.button_action.isEnabled)
    }

    /** The order's detail as the order list opens it, once it has loaded. */
    private fun detail(orderId: Int): OrderDetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderDetailsActivity::class.java).putExtra("orderId", orderId)
        val screen = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        AppBackend.await { screen.button_action.text.takeIf { it.isNotEmpty() } }
        return screen
    }

    /** The colour the node that shows [text] draws it in. */
    private fun textColor(text: String): Color {
        val layouts = mutableListOf<TextLayoutResult>()
        windows().flatMap { composeNodes(it) }.first { it.texts() == text }.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color
    }

    /** Waits for the first enabled node whose merged text fits [text] and clicks it. */
    private fun click(toggle: Boolean = false, text: (String) -> Boolean) {
        find {
            SemanticsActions.OnClick in config && SemanticsProperties.Disabled !in config &&
                (SemanticsProperties.ToggleableState in config) == toggle && text(texts())
        }.config[SemanticsActions.OnClick].action!!()
    }

    /** Waits for a node of what the screens show, merged as a person sees it, that [fits]. */
    private fun find(fits: SemanticsNode.() -> Boolean): SemanticsNode = try {
        AppBackend.await { nodes().firstOrNull { it.fits() } }
    } catch (e: AssertionError) {
        throw AssertionError("not on the screen: " + nodes().map { it.texts() }.filter { it.isNotEmpty() }, e)
    }

    /** The screens' nodes as a person sees them, in every window. */
    private fun nodes() = windows().flatMap { composeNodes(it, merged = true) }

    private fun SemanticsNode.texts() = text.orEmpty()

    /** Every window's root view: the screens' and their dialogs'. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        .let { global -> global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View> }
}
