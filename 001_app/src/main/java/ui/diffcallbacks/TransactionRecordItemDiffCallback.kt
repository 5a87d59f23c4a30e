/*
 * Matches transaction record requests by id across list updates, and rebinds a row only when the
 * old and new requests are unequal by equals.
 */
package ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.teltatix.app.network.model.request.TransactionRecordItemRequest

class TransactionRecordItemDiffCallback : DiffUtil.ItemCallback<TransactionRecordItemRequest>() {
    override fun areItemsTheSame(
        oldItem: TransactionRecordItemRequest,
        newItem: TransactionRecordItemRequest
    ): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: TransactionRecordItemRequest,
        newItem: TransactionRecordItemRequest
    ): Boolean =
        oldItem == newItem

}
