package app.valtevan.coupon

import android.app.Application
import app.callbacks.ApiError
import app.callbacks.NetworkGateway
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.CouponUsedResponse
import com.teltatix.app.network.model.response.RewardItemResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.LocalBackend
import testutil.AppBackend
import testutil.AppBackend.call

/** Reward points: a delivered order earns points, shown with the rewards they buy and the member's coupons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RewardPointsBackendTest {

    @Test
    fun aDeliveredOrderEarnsPoints() {
        AppBackend.start()
        AppBackend.member("081300000008")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":100,"listed":true,"skuId":101,"orderId":$orderId}""")
        call("POST", "/orders/v2/$orderId/orderPlacement", """{"supplierId":"SUP-001"}""")
        LocalBackend.instance().supplierUpdatesOrder(orderId, "IN_DELIVERY")
        call("POST", "/orders/$orderId/deliveryConfirmation", "{}")

        val shown = mutableMapOf<String, Any?>()
        ValteVanPresenter(NetworkGateway(AppBackend.app().create(AwanNetworkService::class.java)), object : ValteVanView {
            override fun showRewardItems(items: List<RewardItemResponse.DataItem>?) { shown["rewards"] = items }
            override fun showBalance(balance: Int) { shown["balance"] = balance }
            override fun showUsedCoupons(items: List<CouponUsedResponse.Data.DataItem>?) { shown["coupons"] = items }
            override fun onCouponPurchased() {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun handleError(error: ApiError) { shown["error"] = error.errorMessage }
            override fun showErrorMessage(message: String) { shown["error"] = message }
        })

        AppBackend.await { shown["error"]?.let { throw AssertionError(it) }; shown.takeIf { it.size == 3 } }
        assertEquals(35, shown["balance"]) // Rp350,000 at one point per Rp10,000
        assertEquals(listOf("Hemat 10% belanja grosir"), (shown["rewards"] as List<*>).map { (it as RewardItemResponse.DataItem).name })
        assertEquals(emptyList<Any>(), shown["coupons"])
    }
}
