/*
 * Runs applyModifiedSku on Dispatchers.Default within the view model's scope, one call at a time.
 * Edits made through this function never interleave on the cart list.
 */
package com.teltatix.app.home.merchant_sales.ordering.cart

import androidx.lifecycle.viewModelScope
import com.teltatix.app.network.model.OrderItem
import com.teltatix.app.network.model.request.TransactionRecordItemRequest
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Because the lock is top-level, every view model instance shares this one lock rather than having
 * one per screen.
 */
private val cartMutex = Mutex()

fun MerchantAddToCartViewModel.modifyAndUpdateTransactionFrom(
    transactionList: MutableList<TransactionRecordItemRequest>,
    modifiedSku: SkuItemByNameResponse.DataItem,
    currentList: List<OrderItem>
) {
    viewModelScope.launch {
        withContext(Dispatchers.Default) {
            cartMutex.withLock { applyModifiedSku(transactionList, modifiedSku, currentList) }
        }
    }
}
