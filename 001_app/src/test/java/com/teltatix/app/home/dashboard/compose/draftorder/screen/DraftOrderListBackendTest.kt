package com.teltatix.app.home.dashboard.compose.draftorder.screen

import android.app.Application
import app.cart.orders.OrderRepository
import com.teltatix.app.network.AwanNetworkService
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.AppBackend.call

/** The draft-order list: an open order with an item is listed, and deleting it discards it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DraftOrderListBackendTest {

    @Test
    fun theDraftIsListedAndDeletingItEmptiesTheList() {
        AppBackend.start()
        AppBackend.member("081300000077")
        val orderId = call("POST", "/orders", """{"supplierId":"SUP-001"}""").getJSONObject("data").getInt("id")
        call("POST", "/orders/items", """{"requestedQty":1,"listed":true,"skuId":101,"orderId":$orderId}""")
        val viewModel = DraftOrderViewModel(OrderRepository(AppBackend.app().create(AwanNetworkService::class.java)), Dispatchers.IO)

        viewModel.getDraftOrders()
        val drafts = AppBackend.await { viewModel.uiState.value.data?.takeIf { it.isNotEmpty() } ?: viewModel.errorLiveData.value?.let { throw AssertionError(it.errorMessage) } }
        assertEquals(listOf(orderId to "SUP-001"), drafts.map { it.orderId to it.supplierId })

        viewModel.deleteDraftOrder(orderId)
        AppBackend.await { viewModel.uiState.value.data?.takeIf { it.isEmpty() } ?: viewModel.errorLiveData.value?.let { throw AssertionError(it.errorMessage) } }
    }
}
