/*
 * Wraps an ItemCartV3Binding so a RecyclerView adapter can reach its views.
 */
package app.addtocart

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemCartV3Binding

class CartItemViewHolder(val binding: ItemCartV3Binding) : RecyclerView.ViewHolder(binding.root)
