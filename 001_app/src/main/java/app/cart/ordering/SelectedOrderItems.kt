package app.cart.ordering

import androidx.recyclerview.widget.RecyclerView

import com.teltatix.app.network.model.request.TransactionRecordItemRequest

/**
 * Shared state for the whole process. NO_POSITION means no transaction record was created yet.
 */
object SelectedOrderItems {
    var selectedItems: MutableList<TransactionRecordItemRequest> = mutableListOf()
    var trxRecordId = RecyclerView.NO_POSITION
}
