/*
 * Holds one inflated ItemOutOfStockBinding so the adapter can bind its views.
 */
package app.cart.listeners

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOutOfStockBinding

class FinalCartViewHolder(val binding: ItemOutOfStockBinding) : RecyclerView.ViewHolder(binding.root)
