package app.cart.ordering

import androidx.recyclerview.widget.RecyclerView

import com.teltatix.app.network.model.request.TransactionRecordItemRequest

/**
 * Shared state for the whole process. NO_POSITION means no row is selected.
 */
object SelectedOrderItems {
    var selectedItems: MutableList<TransactionRecordItemRequest> = mutableListOf()
    var selectedIndex = RecyclerView.NO_POSITION
}
