/*
 * Keeps the last row's binding so the adapter can attach its click handler.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ViewMoreItemBinding

class AddItemViewHolder(val binding: ViewMoreItemBinding) : RecyclerView.ViewHolder(binding.root)
