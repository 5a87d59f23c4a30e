/*
 * Keeps the current status and supplier filter in a StateFlow and maps each distinct value to a
 * fresh paged order stream, cancelling the previous one. Setting an equal Pair again emits
 * nothing.
 */
package app.cart.orders

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class OrderListViewModel(val repository: OrderRepository) : ViewModel() {
    private val statusState = MutableStateFlow<Pair<String, Boolean?>>(Pair("", null))
    val orders = statusState.flatMapLatest { (status, supplierFilter) ->
        repository.getPagedOrders(status, supplierFilter)
    }

    fun updateFilter(supplierFilter: Boolean?, status: String) {
        statusState.value = Pair(status, supplierFilter)
    }
}
