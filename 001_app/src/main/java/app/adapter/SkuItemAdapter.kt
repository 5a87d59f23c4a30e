/*
 * Shows SKU items as a header row, then product rows, then a closing view-more row, and picks each
 * row's type from its position alone. getItemViewType maps a position to a type code,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder switches on the position
 * again, so all three must stay in step. Every position, header and footer included, is backed by
 * an item of the submitted list, and SkuItemDiffCallback decides which of them rebind. Product
 * rows load their image with Glide and show either the plain sell price or a discounted price with
 * a percentage badge and the struck-through original. Clicks reach the host through listener
 * objects that are handed this adapter.
 */
package app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.bumptech.glide.Glide
import app.binding2.ItemRecommendationPrefixBinding
import app.binding2.ItemRecommendationSkuBinding
import app.binding2.ViewMoreItemBinding
import app.host.SkuItemListenerHost
import app.lambdas.FirebaseConstants
import app.sku.Callback
import androidx.core.content.ContextCompat
import utils.PriceFormatter
import ui.diffcallbacks.SkuItemDiffCallback

class SkuItemAdapter(
    diffCallback: SkuItemDiffCallback,
    host: SkuItemListenerHost
) : ListAdapter<SkuItemByNameResponse.DataItem, RecyclerView.ViewHolder>(diffCallback) {

    @JvmField val listener: SkuItemClickListener = host
    /**
     * Supplies roundUpToNearestFive, which rounds the discount badge value.
     */
    var priceFormatter = FirebaseConstants

    // Public for the click listeners, which read the clicked row by its adapter position.
    public override fun getItem(position: Int): SkuItemByNameResponse.DataItem = super.getItem(position)

    /**
     * Branch order matters. With a single item, position 0 is also itemCount - 1, so it becomes a
     * view-more row (2) and no header is shown. With five items the types are 0 header, 1 to 3
     * products and 4 view-more.
     */
    override fun getItemViewType(position: Int): Int {
        // Last position is the "view more" entry, the first one the header
        return when (position) {
            itemCount - 1 -> 2
            0 -> 0
            else -> 1
        }
    }

    /**
     * Any type other than 0 or 1 gets the view-more layout, so these codes must match
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SkuItemViewHolder(
                ItemRecommendationSkuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            0 -> HeaderViewHolder(
                ItemRecommendationPrefixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> AddItemViewHolder(
                ViewMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is fetched for every row, but the header ignores it and the view-more row only
        // hands it to its click listener.
        val model = getItem(position)
        when (position) {
            itemCount - 1 -> {
                holder as AddItemViewHolder
                // Here the item is captured at bind time, unlike product rows, whose listener is
                // given the holder.
                holder.binding.root.setOnClickListener(ModelClickListener(this@SkuItemAdapter, model))
            }

            0 -> {
                holder as HeaderViewHolder
            }

            else -> {
                holder as SkuItemViewHolder
                holder.apply {
                    model?.let {
                        // Passing the holder rather than the item lets the listener read the row's
                        // position when the click happens.
                        binding.root.setOnClickListener(HolderClickListener(this@SkuItemAdapter, holder))
                        Glide.with(binding.root.context)
                            .load(it.skuImage?.gcsUrl)
                            .placeholder(R.drawable.ic_placeholder_sku)
                            .into(binding.skuImageView)
                        binding.skuTextView.text = it.name
                        // A missing config counts as 0, so discount styling needs a config with a
                        // non-zero maxDiscountedQty. For example, a config with maxDiscountedQty 0
                        // shows the plain price in black_04.
                        val maxDiscountedQty = it.discountConfig?.maxDiscountedQty ?: 0
                        if (it.discountConfig != null && maxDiscountedQty != 0) {
                            binding.amountTextView.setTextColor(
                                ContextCompat.getColor(
                                    binding.amountTextView.context,
                                    R.color.primary_06
                                )
                            )
                            binding.discountGroup.visibility = View.VISIBLE
                        } else {
                            binding.amountTextView.setTextColor(
                                ContextCompat.getColor(
                                    binding.amountTextView.context,
                                    R.color.black_04
                                )
                            )
                            // INVISIBLE still reserves the discount group's space in the layout.
                            binding.discountGroup.visibility = View.INVISIBLE
                        }
                        // This is the same condition as the colour check above, and the two must
                        // change together or the colour and the price text will disagree.
                        if (it.discountConfig != null && maxDiscountedQty != 0) {
                            // The condition above has already ruled out null here.
                            val discountConfig = it.discountConfig!!
                            val discountRule = discountConfig.discountRule
                            val itemPrice = it.skuPrice?.sellPrice
                            // A missing sell price is treated as 0.0 in both calculations, and the
                            // rule's valueType decides how discountValue turns into a price and a
                            // percentage.
                            binding.amountTextView.text = PriceFormatter.format(
                                discountRule.valueType.calculateDiscountedPrice(itemPrice ?: 0.0, discountRule.discountValue)
                            )
                            val discountPercentage = discountRule.valueType.calculateDiscountPercentage(
                                itemPrice ?: 0.0, discountRule.discountValue)
                            // The percentage is rounded by roundUpToNearestFive before the % sign
                            // is appended.
                            binding.discountTextView.text =
                                priceFormatter.roundUpToNearestFive(discountPercentage)
                                    .toString() + "%"
                            binding.priceWithoutDiscountTextView.text = PriceFormatter.format(it.skuPrice?.sellPrice)
                            // This assignment replaces all paint flags with strike-through only.
                            binding.priceWithoutDiscountTextView.paintFlags =  Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            // Without a discount, only the amount text is set.
                            binding.amountTextView.text = PriceFormatter.format(it.skuPrice?.sellPrice)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a selection callback on top of the generic Callback for this item type.
     */
    interface SkuItemClickListener : Callback<SkuItemByNameResponse.DataItem> {
        fun onSkuItemSelected(item: SkuItemByNameResponse.DataItem)
    }
}
