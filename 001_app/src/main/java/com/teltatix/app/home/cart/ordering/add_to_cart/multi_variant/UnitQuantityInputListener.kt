/*
 * Responds to edits of a unit variant's quantity field. It validates the typed number through the
 * adapter in "FREE_TEXT" mode, stores the result on the row's item, tells the quantity listener,
 * and redraws the row.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant

import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.home.cart.ordering.add_to_cart.multi_variant.ItemUnitVariantBinding

internal class UnitQuantityInputListener(
    private val binding: ItemUnitVariantBinding,
    private val adapter: ChooseUnitVariantDialogAdapter,
    private val holder: ChooseUnitVariantDialogAdapter.UnitViewHolder,
    private val model: UnitsItem
) : (String) -> Unit {
    override fun invoke(s: String) {
        // An emptied quantity field is shown as zero
        if (binding.qtyLayout.etUnitCountItem.text.toString().isEmpty()) {
            binding.qtyLayout.etUnitCountItem.setText("0")
        }
        // An empty string is parsed as "0", so clearing the field validates a quantity of zero.
        val validateQuantity =
            adapter.validateQuantity(
                Integer.valueOf(Integer.parseInt(s.ifEmpty { "0" })),
                "FREE_TEXT",
                binding.qtyLayout.ivButtonMinus
            )
        // The row is looked up by bindingAdapterPosition at the time of the edit, not by the
        // position the listener was created with.
        adapter.getItem(holder.bindingAdapterPosition).qtyEntered =
            validateQuantity
        // Here a null result from validation is reported as 0, while qtyEntered above keeps the
        // null.
        adapter.quantityListener.onQuantityChanged(
            holder.bindingAdapterPosition,
            if (validateQuantity != null) validateQuantity.toInt() else 0
        )
        adapter.updateUnitRow(
            binding,
            model
        )
    }
}
