/*
 * Shows SKU recommendations in a RecyclerView with three row kinds chosen by position. The first
 * row is a prefix header, the last row is a view-more row, and every row between them is an SKU
 * card. getItemViewType and onBindViewHolder apply the same position tests, so each position is
 * bound with the holder class it is cast to. SKU rows show an image, a name and either a plain
 * price or a discounted price with a percent badge and a struck-through original price.
 */
package com.teltatix.app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import a4.PercentFormatter
import aa.SkuItemBinding
import aa.SkuPrefixBinding
import aa.SkuViewMoreBinding
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.bumptech.glide.Glide
import da.SkuItemDiffCallback
import e3.CurrencyFormatter
import i7.PrefixViewHolder
import i7.SkuItemClickListener
import i7.SkuViewHolder
import i7.ViewMoreClickListener
import i7.ViewMoreViewHolder
import n8.ItemClickListener
import w2.ColorResolver

/**
 * diffCallback lets ListAdapter work out item changes when a new list is submitted; click handlers
 * are built from the adapter itself.
 */
class SkuRecommendationAdapter(diffCallback: SkuItemDiffCallback,
    private val listener: SkuClickListener
) : ListAdapter<SkuItemByNameResponse.DataItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * One formatter is created per adapter and reused for the percentage of every bound row.
     */
    private var percentFormatter = PercentFormatter()

    /**
     * The last position is tested first, so a one-item list yields only a view-more row and no
     * prefix; a three-item list gets types 0, 1, 2 (PREFIX, SKU, VIEW_MORE).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == itemCount - 1 -> SkuViewType.VIEW_MORE.getPosition()
            position == 0 -> SkuViewType.PREFIX.getPosition()
            else -> SkuViewType.SKU.getPosition()
        }
    }

    /**
     * Any view type other than SKU or PREFIX falls through to the view-more holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SkuViewType.SKU.getPosition() -> {
                val viewBinding =
                    SkuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SkuViewHolder(viewBinding)
            }
            SkuViewType.PREFIX.getPosition() -> {
                val viewBinding =
                    SkuPrefixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PrefixViewHolder(viewBinding)
            }
            else -> {
                val viewBinding =
                    SkuViewMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewMoreViewHolder(viewBinding)
            }
        }
    }

    /**
     * These branches mirror getItemViewType; the casts below throw ClassCastException if the two
     * ever disagree about a position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val getItem = getItem(position)
        // The prefix row gets no item data bound.
        if (position == 0 && position != itemCount - 1) {
            val recommendationViewHolder = holder as PrefixViewHolder
        } else if (position == itemCount - 1) {
            val moreViewHolder = holder as ViewMoreViewHolder
            // The view-more click handler receives the last item of the list.
            moreViewHolder.binding.root.setOnClickListener(ViewMoreClickListener(this, getItem))
        } else {
            val binding = (holder as SkuViewHolder).binding
            if (getItem != null) {
                binding.root.setOnClickListener(SkuItemClickListener(this, holder))
                Glide.with(binding.root.context)
                    .load(getItem.skuImage?.gcsUrl)
                    .j(R.drawable.ic_placeholder_sku)
                    .into(binding.skuImageView)
                binding.skuNameTextView.text = getItem.name
                // A missing discount config or quantity counts as zero, which turns the discount
                // display off.
                val maxDiscountedQty = getItem.discountConfig?.maxDiscountedQty ?: 0
                // A discount only applies when a discounted quantity is configured
                if (getItem.discountConfig != null && maxDiscountedQty != 0) {
                    binding.amountTextView.setTextColor(
                        ColorResolver.getColor(binding.amountTextView.context, R.color.primary_06)
                    )
                    binding.discountLayout.visibility = View.VISIBLE
                } else {
                    binding.amountTextView.setTextColor(
                        ColorResolver.getColor(binding.amountTextView.context, R.color.black_04)
                    )
                    // INVISIBLE hides the discount layout but still reserves its space in the row.
                    binding.discountLayout.visibility = View.INVISIBLE
                }
                if (getItem.discountConfig != null && maxDiscountedQty != 0) {
                    val discountConfig = getItem.discountConfig!!
                    val discountRule = discountConfig.discountRule
                    // The discounted amount comes from the rule's value type applied to the sell
                    // price, with a missing price treated as 0.0.
                    binding.amountTextView.text = CurrencyFormatter.formatCurrency(
                        discountRule.valueType.calculateDiscountedPrice(
                            getItem.skuPrice?.sellPrice ?: 0.0,
                            discountRule.discountValue
                        )
                    )
                    val percentageRule = discountConfig.discountRule
                    val percentage = percentageRule.valueType.calculateDiscountPercentage(
                        getItem.skuPrice?.sellPrice ?: 0.0,
                        percentageRule.discountValue
                    )
                    // The badge is the formatter's text followed by a literal percent sign.
                    binding.discountTextView.text = percentFormatter.format(percentage) + "%"
                    binding.originalPriceTextView.text =
                        CurrencyFormatter.formatCurrency(getItem.skuPrice?.sellPrice)
                    // Strike-through is added to the view's other paint flags.
                    binding.originalPriceTextView.paintFlags =
                        binding.originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.amountTextView.text =
                        CurrencyFormatter.formatCurrency(getItem.skuPrice?.sellPrice)
                }
            }
        }
    }

    /**
     * The int in each constant is the view-type id returned from getItemViewType, not an adapter
     * position.
     */
    enum class SkuViewType(private var position: Int) {
        PREFIX(0),
        SKU(1),
        VIEW_MORE(2);

        fun getPosition(): Int = position
    }

    /**
     * Extends the generic ItemClickListener with a callback that takes the chosen SKU item.
     */
    interface SkuClickListener : ItemClickListener<SkuItemByNameResponse.DataItem> {
        fun onSkuSelected(getItem: SkuItemByNameResponse.DataItem)
    }
}
