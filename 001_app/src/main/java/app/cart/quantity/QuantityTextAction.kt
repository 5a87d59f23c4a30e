package app.cart.quantity

import app.binding2.ChooseUnitVariantBinding
import com.teltatix.app.network.model.UnitsItem

/**
 * Action invoked whenever the contents of the quantity field
 * are changed freely by user input.
 *
 * @param binding       The view binding for the unit item.
 * @param adapter       The parent adapter reference.
 * @param holder        The ViewHolder for this item.
 * @param unit          The [UnitsItem] bound to this row.
 */
class QuantityTextAction(
    private val binding: ChooseUnitVariantBinding,
    private val adapter: UnitsAdapter,
    private val holder: UnitsAdapter.UnitViewHolder,
    private val unit: UnitsItem
) : (String) -> Unit {
    override fun invoke(text: String) {

        // An emptied field is refilled with "0", which comes back here as its own change.
        if (binding.qtyLayout.etUnitCount.text.isEmpty()) {
            binding.qtyLayout.etUnitCount.setText("0")
            return
        }

        text.let { numericText ->
            val newQty = UnitsAdapter.applyQuantityStep(
                numericText.toInt(),
                "FREE_TEXT",
                binding.qtyLayout.ivButtonMinus
            )
            // The item in the adapter's current list is updated in place. The listener then gets 0
            // for a null quantity, and delete visibility is recomputed.
            adapter.currentList[holder.bindingAdapterPosition].qtyEntered = newQty
            adapter.quantityListener.onQuantityChanged(holder.bindingAdapterPosition, newQty ?: 0)
            adapter.updateDeleteVisibility(binding, unit)
        }
    }
}
