/*
 * Edits manual order lines, which are items with no SKU, and keeps the action button enabled only
 * while every line is valid. onCreate fills the adapter from the shared SelectedOrderItems list,
 * or with one blank row when nothing matches. addEmptyItemRow and onItemChanged change the rows,
 * and each one recomputes the button state through isOrderComplete. Any new code that edits
 * adapter.items needs the same call.
 */
package com.teltatix.app.home.merchant_sales.ordering.add_manual_item

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RejectedApplicationClickListener
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import android.view.View
import merchant.order.ActionClickListener
import merchant.order.InjectableActivity
import merchant.order.MerchantManualItem
import merchant.order.MerchantManualItemAdapter
import app.cart.ordering.SelectedOrderItems
import patterns.RegexPatterns
import reporting.ErrorReporter
import java.util.ArrayList
import java.util.regex.Pattern

@AndroidEntryPoint
class AddManualMerchantItemActivity : InjectableActivity(), MerchantManualItemAdapter.ItemListener {

    /**
     * Set in onCreate. addEmptyItemRow, onItemChanged and isOrderComplete all read it, so none of
     * them may run before that.
     */
    lateinit var adapter: MerchantManualItemAdapter
    private val rv_sku_order_item_list get() = findViewById<RecyclerView>(R.id.rv_sku_order_item_list)
    private val fl_add_more_item get() = findViewById<View>(R.id.fl_add_more_item)
    private val button_action get() = findViewById<View>(R.id.button_action)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_manual_merchant_item)

        setActionBarTitle("Tambah Barang")
        enableHomeButton()

        adapter = MerchantManualItemAdapter(this, this)
        rv_sku_order_item_list.adapter = adapter

        fl_add_more_item.setOnClickListener(RejectedApplicationClickListener(2, this))

        button_action.setOnClickListener(ActionClickListener(this, 0))

        // Only entries with a null skuId and listed exactly false count as manual, so an entry
        // whose listed is null is left out.
        val manualItems = SelectedOrderItems.selectedItems.filter {
            it.skuId == null && it.listed == false
        }
        if (manualItems.isEmpty()) {
            addEmptyItemRow()
        } else {
            var items = manualItems.mapTo(ArrayList()) {
                MerchantManualItem(it.name, it.finalQty?.toInt(), null, it.buyPrice, it.sellPrice)
            }
            adapter.items = items
        }
    }

    fun addEmptyItemRow() {
        // A new row starts with quantity 1, so it is not a zero-quantity line. Its null name still
        // keeps the button disabled until the user fills it in.
        val item = MerchantManualItem(null, 1, null, null, null)
        adapter.items = adapter.items.apply { add(0, item) }
        adapter.notifyItemInserted(0)
        button_action.isEnabled = !isOrderComplete()

        // findViewByPosition returns null when row 0 is not laid out yet. In that case focus is
        // skipped and only the scroll to the top happens.
        rv_sku_order_item_list.layoutManager?.let {
            it.findViewByPosition(0)?.run {
                requestFocus()
            }
            it.smoothScrollToPosition(rv_sku_order_item_list, null, 0)
        }
    }

    override fun onItemChanged(position: Int, item: MerchantManualItem) {
        try {
            // remove item if quantity == 0
            if (item.requestQty == 0 && position != RecyclerView.NO_POSITION) {
                adapter.items.removeAt(position)
                adapter.items = adapter.items
                adapter.notifyItemRemoved(position)
            }
            button_action.isEnabled = !isOrderComplete()
        } catch (e: IllegalStateException) {
            ErrorReporter.getInstance().report(e)
        }
    }

    // true when there are no rows or a row has a blank name, a zero quantity or HTML in its name
    fun isOrderComplete() : Boolean {
        var result = true

        if (this.adapter.items.isNotEmpty()) {
            // Example: rows ("Gula", 2) and ("", 1) make allValid false, so the method returns
            // true and the button is disabled. An empty list also returns true.
            val allValid: Boolean = this.adapter.items.all {
                val skuName = it.name
                // DOTALL lets the pattern's dot match line breaks, so a tag split across lines in
                // a name is still found.
                val htmlPattern : java.util.regex.Pattern = java.util.regex.Pattern.compile(RegexPatterns.HTML_TAG_ANY.regex, java.util.regex.Pattern.DOTALL)
                if (skuName.isNullOrBlank()
                    || (it.requestQty ?: 0) == 0
                    || htmlPattern.matcher(skuName).find()

                ) {
                    false
                } else {
                    true
                }
            }

            result = allValid.not()
        }
        return result
    }
}
