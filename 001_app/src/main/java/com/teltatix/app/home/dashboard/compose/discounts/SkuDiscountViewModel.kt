/*
 * Holds the discounted SKUs for one supplier and order, for a Compose screen, and exposes the base
 * class's loading flag to that screen.
 */
package com.teltatix.app.home.dashboard.compose.discounts

import androidx.lifecycle.LiveData
import app.addtocart.SkuRepository
import app.di20.BaseViewModel
import app.discount.FetchDiscountedSkus
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SkuDiscountViewModel @Inject constructor(
    val repository: SkuRepository, ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Starts empty. The fetch routine gets this view model and fills this flow, while the UI reads
     * the same flow as a read-only StateFlow through discountedSkus.
     */
    val uiState: MutableStateFlow<List<DataItem>> = MutableStateFlow(emptyList())
    val discountedSkus: StateFlow<List<DataItem>> get() = uiState
    /**
     * The same LiveData object as loadingLiveData, under a name for the screen.
     */
    val spinnerVisible: LiveData<Boolean> get() = loadingLiveData

    /** Loads the supplier's discounted SKUs for the order into [uiState], with the loading state shown. */
    fun fetchDiscountedSkus(orderId: Int?, supplierId: String) =
        executeRoutine { FetchDiscountedSkus(this, orderId, supplierId).fetch() }
}
