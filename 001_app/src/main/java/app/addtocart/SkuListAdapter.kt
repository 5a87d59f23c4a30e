package app.addtocart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import ui.diffcallbacks.SkuItemDiffCallback
import utils.PriceFormatter

/**
 * The paged SKUs of the supplier; a tap on a row hands the SKU to [listener] together with the
 * stock tracking flag and category name of the last loaded page.
 */
class SkuListAdapter(
    diffCallback: SkuItemDiffCallback,
    val listener: SkuAdapterListener
) : PagingDataAdapter<SkuItemByNameResponse.DataItem, SkuListAdapter.SkuViewHolder>(diffCallback) {

    interface SkuAdapterListener {
        fun onSkuSelected(sku: SkuItemByNameResponse.DataItem, isAvailable: Boolean, merchantCategoryName: String)
    }

    var stockTracked = false
    var supplierName = ""

    class SkuViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder =
        SkuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sku_order, parent, false))

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        val item = getItem(position) ?: return
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_sku_title).text = item.name
            findViewById<TextView>(R.id.tv_sku_price).text = PriceFormatter.format(item.skuPrice?.sellPrice)
            // The requested quantity of this SKU in the open order; hidden while it is not in the cart.
            findViewById<TextView>(R.id.tv_count_item).apply {
                text = item.requestedQty?.toString()
                visibility = if ((item.requestedQty ?: 0) > 0) View.VISIBLE else View.GONE
            }
            Glide.with(context).load(item.skuImage?.gcsUrl)
                .placeholder(R.drawable.ic_placeholder_sku)
                .into(findViewById<ImageView>(R.id.iv_sku))
            setOnClickListener(SkuItemClickAction(this@SkuListAdapter, item))
        }
    }
}
