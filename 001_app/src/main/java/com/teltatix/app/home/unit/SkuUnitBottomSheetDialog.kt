/*
 * Lists the units of one SKU, read from the "SKU" argument, with a running total, and passes the
 * item to a SkuSelectionListener on save. onAttach takes the listener from the parent fragment, or
 * from the host context when there is no parent, and onDetach clears it. onViewCreated reads the
 * item, binds a UnitsAdapter that carries a SkuUnitQuantityListener for this dialog, and sets up
 * the buttons. It then calls updateTotalPrice, which decides whether save is enabled. The loading
 * and error hooks toggle the progress bar and the error text.
 */
package com.teltatix.app.home.unit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.quantity.UnitsAdapter
import com.teltatix.app.R
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.DialogChooseUnitVariantBinding
import ui.diffcallbacks.UnitsItemDiffCallback
import utils.PriceFormatter
import app.sku.SkuSelectionListener
import app.home.unit.SkuUnitQuantityListener

@AndroidEntryPoint
abstract class SkuUnitBottomSheetDialog : Hilt_SkuUnitBottomSheetDialog() {

    /**
     * Set in onCreateView; the loading and error hooks throw if they are called before it.
     */
    lateinit var binding: DialogChooseUnitVariantBinding


    var selectedItem: SkuItemByNameResponse.DataItem? = null
    var unitAdapter: UnitsAdapter? = null
    /**
     * Set once in onViewCreated, and decides whether save sets requestedQty before handing the
     * item on.
     */
    var hasUnitQty: Boolean = false


    var listener: SkuSelectionListener<SkuItemByNameResponse.DataItem>? = null

    final override fun onLoadingStarted() {
        binding.progressBar.visibility = View.VISIBLE
    }

    final override fun onLoadingFinished() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment takes precedence: if one exists but is not a listener, the context is
        // not tried and listener stays null. The cast's type argument is not checked at runtime.
        val targetFragment = parentFragment
        if (targetFragment == null) {
            if (context is SkuSelectionListener<*>) {
                listener = context as SkuSelectionListener<SkuItemByNameResponse.DataItem>
            }
        } else {
            if (targetFragment is SkuSelectionListener<*>) {
                listener = targetFragment as SkuSelectionListener<SkuItemByNameResponse.DataItem>
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseUnitVariantBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onDetach() {
        super.onDetach()
        listener = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives a null item: the adapter gets null name and image, the list is
        // null, the total is 0 and save does nothing.
        selectedItem = arguments?.getParcelable("SKU")
        // hide discount layout
        binding.skuDiscountBinding.root.visibility = View.GONE

        unitAdapter = UnitsAdapter(
            UnitsItemDiffCallback(),
            selectedItem?.name,
            selectedItem?.skuImage?.gcsUrl,
            true,
            SkuUnitQuantityListener(this)
        )
        binding.unitVariantRecyclerView.also {
            it.layoutManager = LinearLayoutManager(requireActivity())
            it.adapter = unitAdapter
        }
        unitAdapter?.submitList(selectedItem?.units?.toMutableList())

        var isUnitAdded = false
        // isUnitAdded stays false unless both the item and its flag are non-null.
        selectedItem?.let {
            selectedItem?.anyUnitQtyMoreThanZero?.let { anyUnitQtyMoreThanZero ->
                isUnitAdded = anyUnitQtyMoreThanZero
            }
        }


        hasUnitQty = isUnitAdded
        // This early state is overwritten by updateTotalPrice at the end, so a flag of true with a
        // total of 0 still leaves save disabled.
        binding.submitButton.isEnabled = isUnitAdded
        binding.submitButton.text = getString(R.string.save)
        binding.submitButton.setOnClickListener {
            // apply changes selectedItem itself, setting requestedQty (the record's quantity) to 1
            // before handing it on. With no item nothing is sent.
            selectedItem?.apply {
                if (hasUnitQty) {
                    requestedQty = 1
                }
            }?.let { listener?.onItemSelected(it) }
        }
        binding.closeButton.setOnClickListener { dismiss() }
        // A null units list is passed through, and updateTotalPrice counts it as a total of 0.
        selectedItem?.units.let {
            updateTotalPrice(it)
        }
    }

    /**
     * Each unit adds its first price tier's sellPrice times qtyEntered; a unit with no tiers or a
     * null quantity adds 0. For example, qty 3 at 2000 plus a unit with a null quantity gives
     * 6000, which enables save. totalSum starts at 0.0 and never becomes null.
     */
    fun updateTotalPrice(units: List<UnitsItem>?) {
        var totalSum: Double? = 0.0
        units?.forEach { unit ->
            val price = unit.priceTiers?.takeIf { it.isNotEmpty() }
                ?.firstOrNull()?.sellPrice?.toDouble()
                ?.let { sellPrice -> unit.qtyEntered?.let { it * sellPrice } }
            totalSum = totalSum?.plus(price ?: 0.0)
        }
        binding.totalAmountTextView.text = PriceFormatter.formatPrice(totalSum)
        binding.submitButton.isEnabled = (totalSum ?: 0.0) > 0.0
    }

    /**
     * Nothing in this class hides the error text again once it is shown.
     */
    final override fun showError(message: String) {
        binding.errorMessageTextView.text = message
        binding.errorMessageTextView.visibility = View.VISIBLE
    }

}
