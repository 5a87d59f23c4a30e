/*
 * Wraps the header row and keeps no binding, since the adapter binds nothing in it.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemRecommendationPrefixBinding

class HeaderViewHolder(binding: ItemRecommendationPrefixBinding) : RecyclerView.ViewHolder(binding.root) {}
