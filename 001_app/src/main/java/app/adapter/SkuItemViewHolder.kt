package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRecommendationSkuBinding

/**
 * Row for every position between the header and the view-more entry.
 */
class SkuItemViewHolder(val binding: ItemRecommendationSkuBinding) : RecyclerView.ViewHolder(binding.root)
