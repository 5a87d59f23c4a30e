/*
 * Lists order items in a ListAdapter, with the given diff callback deciding which rows change.
 * Each row shows the name, the quantity with its unit, and a line total.
 */
package transaction.quantity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CatanOrderItemsRowBinding
import ui.diffcallbacks.TransactionUnitQuantityTertiaryDiffCallback
import utils.format
import com.teltatix.app.network.model.TransactionUnitQuantity

class TransactionUnitQuantityAdapter(diffCallback: TransactionUnitQuantityTertiaryDiffCallback) : ListAdapter<TransactionUnitQuantity, TransactionUnitQuantityAdapter.TransactionViewHolder>(diffCallback) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = CatanOrderItemsRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            binding.apply {
                tvOrderItemName.text = item.name
                // Missing values fall back, e.g. quantity 3 and unit pcs give "x 3 pcs", while
                // both null give "x 0 " with a trailing space.
                tvOrderItemUnit.text = "x ${item.quantity ?: 0} ${item.unit ?: ""}"
                // The line total is sellPrice times quantity, e.g. 5000 and 3 give 15000 before
                // format; a null sellPrice passes null to format.
                tvOrderItemPrice.text = item.sellPrice?.times(item.quantity ?: 0).format()
            }
        }
    }


    inner class TransactionViewHolder(val binding: CatanOrderItemsRowBinding): RecyclerView.ViewHolder(binding.root){




    }

}
