/*
 * Binds paged recommendation SKU items into recycled rows and shows a placeholder layout for
 * positions not yet loaded. Each bind works out the unit list, the price and any discount. When
 * stockTracking is on, the bind also greys out stock that is unavailable. Because rows are
 * recycled, each branch sets every view it controls again. Taps on the add and in-cart buttons go
 * through a SkuClickHandler to the listener. Changing stockTracking or currentQuery has no effect
 * on bound rows until they are bound again.
 */
package app.cart.recommendation

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import app.binding2.RecommendationSkuItemBinding
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse
import com.bumptech.glide.Glide
import ui.diffcallbacks.SkuItemDiffCallback
import app.lambdas.FirebaseConstants
import app.util.ImageUtils
import utils.PriceFormatter
import quantity.UnitNameSelector

class RecommendationSkuAdapter(
    diffCallback: SkuItemDiffCallback,
    val listener: SkuActionListener
): PagingDataAdapter<SkuItemByNameResponse.DataItem, RecommendationSkuViewHolder>(diffCallback) {
    /**
     * When false, stock is ignored: every row is enabled and shown in full colour, and no quantity
     * check runs.
     */
    var stockTracking:Boolean=false
    /**
     * Read only when a row is tapped, so the listener gets the value current at tap time.
     */
    var currentQuery: String = ""
    /**
     * Holds the FirebaseConstants object, whose roundUpToNearestFive rounds the discount percent
     * shown.
     */
    var percentRounder = FirebaseConstants
    /**
     * A missing requested quantity counts as 0 and a missing available quantity counts as 0. For
     * example, requested 3 with available null gives 3.0 > 0.0, which fires onQuantityExceeded.
     * Because this runs from onBindViewHolder, it can fire again each time the same item is bound.
     */
    fun notifyQtyExceededIfNeeded(item: SkuItemByNameResponse.DataItem) {
        if (stockTracking && item.id != null) {
            val requestedQty = item.requestedQty?.toDouble() ?: 0.0
            val availableQty = item.availableQty ?: 0.0
            if (requestedQty > availableQty) {
                listener.onQuantityExceeded()
            }
        }
    }
    override fun onBindViewHolder(holder: RecommendationSkuViewHolder, position: Int) {
        // A null item is a position whose data is not loaded yet, and it gets the placeholder in
        // the else branch.
        val item = getItem(position)
        val itemUi = holder.itemUi
        if (item != null) {
            itemUi.parentGroup.visibility = View.VISIBLE
            itemUi.parentPlaceHolderLayout.root.visibility = View.GONE
            // OR-ing the flag leaves it unchanged if it is already set, so repeated binds are
            // harmless.
            itemUi.discountPriceText.paintFlags = itemUi.discountPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            Glide.with(itemUi.root.context)
                .load(item.skuImage?.gcsUrl)
                .placeholder(R.drawable.ic_placeholder_sku)
                .into(itemUi.skuImage)

            itemUi.skuTitleText.text = item.name

            // Units without a unitOfQty are dropped and the rest are joined with ", ". If no units
            // are left, the quantity line is hidden.
            val unitNames = item.units
                ?.filter { it.unitOfQuantity?.unitOfQty != null }
                ?.joinToString(", ") { UnitNameSelector(it) }

            if (!unitNames.isNullOrEmpty()) {
                itemUi.quantityText.visibility = View.VISIBLE
            } else
                itemUi.quantityText.visibility = View.GONE
            itemUi.quantityText.text =
                String.format(itemUi.root.context.getString(R.string.text_quantity_title), unitNames)

            itemUi.skuPriceText.text = PriceFormatter.format(item.skuPrice?.sellPrice)
            // An item counts as unavailable when availableQty is null or ≤ 0. It then gets a grey
            // half-transparent image, the out-of-stock label and a disabled add button.
            if (stockTracking) {
                val availableQty = item.availableQty
                val isUnavailable = availableQty == null || availableQty <= 0.0

                itemUi.stockNotAvailableText.visibility = if (isUnavailable) View.VISIBLE else View.GONE
                if (isUnavailable) {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)  // Convert to grayscale
                    itemUi.skuImage.colorFilter = ColorMatrixColorFilter(matrix)
                    itemUi.skuImage.imageAlpha = 128
                } else {
                    ImageUtils.clearColorFilter(itemUi.skuImage)
                }

                itemUi.addButton.isEnabled = (availableQty ?: 0.0) > 0.0
            } else {
                // The recycled row may carry grey or disabled state from an earlier bind, so all
                // of it is reset here.
                itemUi.stockNotAvailableText.visibility = View.GONE
                ImageUtils.clearColorFilter(itemUi.skuImage)
                itemUi.addButton.isEnabled = true
            }

            // A non-null orderItemId means the item is already in the order. Exactly one of the
            // in-cart and add buttons is visible.
            itemUi.inCartButton.visibility = if (item.orderItemId != null) View.VISIBLE else View.GONE
            itemUi.addButton.visibility = if (item.orderItemId == null) View.VISIBLE else View.GONE

            // This is set even with no discountConfig, but the tag line is then hidden in the else
            // branch below.
            itemUi.promoTagLineText.text = String.format(itemUi.root.context.getString(R.string.text_promo_dari_teltatix,item.discountConfig?.poweredBy))
            if(item.discountConfig != null) {
                val discountConfig = item.discountConfig!!
                val remaining = discountConfig.remainingForDay
                val max = discountConfig.maxDiscountedQty
                // A null limit does not block the discount. Only a value of exactly 0 hides it.
                // For example, remaining 0 hides both layouts, while remaining 5 with max null
                // shows them.
                val shouldShowLayouts =
                    (remaining == null || remaining != 0) &&
                    (max == null || max != 0)
                val visibility = if (shouldShowLayouts) View.VISIBLE else View.GONE
                itemUi.llDiscount.visibility = visibility
                itemUi.llTagLine.visibility = visibility
                // A missing sell price is treated as 0.0, which is what the discount methods
                // receive.
                val sellPrice = item.skuPrice?.sellPrice ?: 0.0
                val discountValue = discountConfig.discountRule.discountValue
                val discountProductValueType =
                    discountConfig.discountRule.valueType

                // The struck-through text shows the original price. skuPriceText, set earlier to
                // the sell price, is overwritten with the discounted price.
                itemUi.discountPriceText.text = PriceFormatter.format(sellPrice)
                val discountPercent = discountProductValueType.calculateDiscountPercentage(sellPrice, discountValue)
                itemUi.discountAmountText.text = "${ percentRounder.roundUpToNearestFive(discountPercent) }%"
                itemUi.skuPriceText.text = PriceFormatter.format(discountProductValueType.calculateDiscountedPrice(sellPrice,discountValue))
                if (stockTracking && item.id != null) notifyQtyExceededIfNeeded(item)
            } else{
                if (stockTracking && item.id != null)notifyQtyExceededIfNeeded(item)
                itemUi.llDiscount.visibility = View.GONE
                itemUi.llTagLine.visibility = View.GONE
            }
            // Stock above 0 gets the enabled badge. Stock that is null or 0 gets the disabled
            // badge, but only with stockTracking on. In any other case the background is not set
            // here.
            if((item.availableQty?:0.0)>0.0){
                itemUi.llTagLine.background= ContextCompat.getDrawable(
                    itemUi.root.context,
                    R.drawable.ic_promo_badge_enabled
                )
            }else if((item.availableQty?:0.0)==0.0&&stockTracking){
                itemUi.llTagLine.background= ContextCompat.getDrawable(
                    itemUi.root.context,
                    R.drawable.ic_promo_badge_disabled
                )
            }
            // A new handler captures this bound item, and both buttons share it, so either tap
            // reports the same item to onSkuSelected.
            val clickListener = SkuClickHandler(this, item)
            itemUi.addButton.setOnClickListener(clickListener)
            itemUi.inCartButton.setOnClickListener(clickListener)
        } else {
            itemUi.parentGroup.visibility = View.GONE
            itemUi.parentPlaceHolderLayout.root.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationSkuViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = RecommendationSkuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendationSkuViewHolder(binding)
    }
    /**
     * onSkuSelected is called on a button tap. onQuantityExceeded is called during binding from
     * notifyQtyExceededIfNeeded.
     */
    interface SkuActionListener {
        fun onSkuSelected(
            item: SkuItemByNameResponse.DataItem,
            stockTracking:Boolean,
            query: String,
        )
        fun onQuantityExceeded()
    }
}
