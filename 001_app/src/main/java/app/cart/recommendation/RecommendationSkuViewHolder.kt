/*
 * Holds the inflated row binding so the adapter can reach its views.
 */
package app.cart.recommendation

import androidx.recyclerview.widget.RecyclerView
import app.binding2.RecommendationSkuItemBinding

class RecommendationSkuViewHolder(
    val itemUi: RecommendationSkuItemBinding
): RecyclerView.ViewHolder(itemUi.root)
