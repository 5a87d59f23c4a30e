/*
 * Shows a list of product units, one row each, with the unit name, a conversion note to the row
 * above, a price, and an editable quantity with minus, plus and delete controls. Each bind
 * attaches two watchers to the quantity field. QuantityTextWatcher records the prior text.
 * QuantityTextAction writes each typed quantity back to the list item and reports it through
 * QuantityListener. The minus and plus listeners share the prior-text and quantity holders with
 * them. applyQuantityStep is the common rule that computes a new quantity and sets whether minus
 * is enabled.
 */
package app.cart.quantity

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChooseUnitVariantBinding
import app.textwatch.CallbackTextWatcher
import app.ui4.ClickActionListener
import com.teltatix.app.R
import com.teltatix.app.network.model.UnitsItem
import com.bumptech.glide.Glide
import utils.PriceFormatter
import kotlin.jvm.internal.Ref
import ui.diffcallbacks.UnitsItemDiffCallback

/**
 * Every row shows the same productName and loads skuImageUrl as its image. isSkuScanner only decides
 * whether delete can show.
 */
class UnitsAdapter(
    diffUtil: UnitsItemDiffCallback,
    private val productName: String?,
    private val skuImageUrl: String?,
    private val isSkuScanner: Boolean,
    val quantityListener: QuantityListener
) :
    ListAdapter<UnitsItem, UnitsAdapter.UnitViewHolder>(
        diffUtil
    ) {
    /**
     * Gets the row position and the new quantity. QuantityTextAction sends 0 when the step gives
     * null.
     */
    interface QuantityListener {
        fun onQuantityChanged(position: Int, quantity: Int)
    }

    /**
     * Keeps the watchers attached at the last bind, so the next bind of this recycled holder can
     * detach them.
     */
    class UnitViewHolder(val binding: ChooseUnitVariantBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var qtyTextWatcher: TextWatcher? = null
        var qtyActionWatcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val binding = ChooseUnitVariantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return UnitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        // Holders are reused across rows. Without this removal, the setText below and any later
        // typing would also fire the watchers from earlier binds, so each change would be reported
        // more than once.
        holder.qtyTextWatcher?.let { binding.qtyLayout.etUnitCount.removeTextChangedListener(it) }
        holder.qtyActionWatcher?.let { binding.qtyLayout.etUnitCount.removeTextChangedListener(it) }
        holder.qtyTextWatcher = null
        holder.qtyActionWatcher = null

        if (item != null) {
            binding.skuNameTextView.text = productName

            binding.unitValueTextView.text = item.unitOfQuantity?.unitOfQty
            val adapterPos = holder.bindingAdapterPosition

            // Conversion to the previous unit, e.g. "(1 PACK = 20 BOTTLE)"
            var conversionText: String? = null
            // Only the pass where index equals this row's position and is above zero sets the
            // text. The first row, or a holder with no position (-1), gets null and shows no
            // conversion.
            for (index in currentList.indices) {
                if (index > 0 && index == adapterPos) {
                    val unit = currentList[index]
                    conversionText =
                        "(1 ${unit.unitOfQuantity?.unitOfQty} = ${unit.conversionFactor} ${currentList[index - 1].unitOfQuantity?.unitOfQty})"
                }
            }
            binding.conversionTextView.text = conversionText

            // Set before this bind's watchers are attached, so filling the field is not treated as
            // a user edit and does not call the listener.
            binding.qtyLayout.etUnitCount.setText((item.qtyEntered ?: 0).toString())

            // Each tier overwrites the text, so the last tier's sellPrice is the one shown.
            item.priceTiers?.forEach { unitPrice ->
                binding.priceTextView.text =
                    PriceFormatter.format(unitPrice?.sellPrice)
            }

            Glide.with(binding.root.context)
                .load(skuImageUrl)
                .placeholder(R.drawable.ic_placeholder_sku)
                .into(binding.skuImageView)


            // Shared state for the quantity button listeners
            val newQty = Ref.ObjectRef<Int>().apply {
                element = 0
            }

            // Both holders are created fresh on every bind and shared only by this row's watcher
            // and button listeners, so no state carries over when a holder is rebound to another
            // item.
            val prevQtyStr = Ref.ObjectRef<String>().apply {
                element = "0"
            }

            // Added before the action watcher, so the prior text is captured ahead of it on each
            // edit.
            val qtyTextWatcher = QuantityTextWatcher(prevQtyStr)
            holder.qtyTextWatcher = qtyTextWatcher
            binding.qtyLayout.etUnitCount.addTextChangedListener(qtyTextWatcher)

            binding.qtyLayout.ivButtonMinus.setOnClickListener(
                MinusButtonListener(
                    binding,
                    prevQtyStr,
                    newQty,
                    this,
                    holder,
                    item
                )
            )

            binding.qtyLayout.ivButtonPlus.setOnClickListener(
                PlusButtonListener(
                    binding,
                    prevQtyStr,
                    newQty,
                    this,
                    holder,
                    item
                )
            )

            val qtyActionWatcher = CallbackTextWatcher(
                QuantityTextAction(
                    binding = binding,
                    adapter = this,
                    holder = holder,
                    unit = item
                ),
                alwaysOnChange = false
            )
            // Stored so the next bind can detach it.
            holder.qtyActionWatcher = qtyActionWatcher
            binding.qtyLayout.etUnitCount.addTextChangedListener(qtyActionWatcher)

            binding.qtyLayout.etUnitCount.isEnabled = item.isEnabled
            binding.qtyLayout.ivButtonPlus.isEnabled = item.isEnabled
            // Minus starts disabled when the quantity is null or zero.
            binding.qtyLayout.ivButtonMinus.isEnabled =
                item.isEnabled && item.qtyEntered != null && item.qtyEntered != 0

            updateDeleteVisibility(binding, item )

            binding.qtyLayout.ivDelete.setOnClickListener(
                ClickActionListener(1, binding)
            )
        }
    }

    /**
     * Delete shows only in SKU-scanner mode with a quantity above zero; a null quantity counts as
     * zero. QuantityTextAction calls this again after each typed change.
     */
    fun updateDeleteVisibility(binding: ChooseUnitVariantBinding, unit: UnitsItem) {
        binding.qtyLayout.ivDelete.visibility =
            if (isSkuScanner && (unit.qtyEntered ?: 0) > 0) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun applyQuantityStep(
            currentQty: Int?,
            actionName: String,
            minusButton: ImageView
        ): Int? {
            // MINUS and PLUS shift by one, FREE_TEXT keeps the typed value, a null quantity stays
            // null, and any other name gives null. For example, PLUS on 3 gives 4 and enables
            // minus, while MINUS on 1 gives 0 and disables it.
            val newQty = when (actionName) {
                "MINUS" -> currentQty?.minus(1)
                "FREE_TEXT" -> currentQty
                "PLUS" -> currentQty?.plus(1)
                else -> null
            }
            val shouldEnable = (newQty ?: 0) > 0
            minusButton.isEnabled = shouldEnable
            return newQty
        }
    }
}
