package com.teltatix.app.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SkuItemAdapter
import app.host.SkuItemListenerHost
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import ui.diffcallbacks.SkuItemDiffCallback

/**
 * A titled row of recommended SKUs with a "see more" entry at its end; disabledOverlay covers the
 * row while it must not be touched.
 */
class HorizontalSkuList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SkuItemListenerHost {

    interface SkuClickListener {
        fun onSeeMoreClicked(item: DataItem?)
        fun onRecommendedSkuClicked(sku: DataItem)
    }

    private var listener: SkuClickListener? = null
    private val adapter = SkuItemAdapter(SkuItemDiffCallback(), this)
    var disabledOverlay: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_horizontal_sku_list, this, true)
        findViewById<RecyclerView>(R.id.rv_horizontal_sku).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@HorizontalSkuList.adapter
        }
        disabledOverlay = findViewById(R.id.v_disabled_overlay)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_horizontal_sku_title).text = title
    }

    fun setListener(listener: SkuClickListener) {
        this.listener = listener
    }

    /**
     * The adapter shows the first entry as its header and the last as "see more", so the list is
     * framed by the first and last SKU again.
     */
    fun setList(list: List<DataItem>) {
        adapter.submitList(if (list.isEmpty()) emptyList() else listOf(list.first()) + list + list.last())
    }

    /** The "see more" entry at the end of the row. */
    override fun onSkuItemSelected(item: DataItem) {
        listener?.onSeeMoreClicked(item)
    }

    /** A SKU of the row. */
    override fun onResult(result: DataItem) {
        listener?.onRecommendedSkuClicked(result)
    }
}
