/*
 * Row holder that keeps a merchant order item binding and uses its root view as the item view.
 */
package app.lambdas

import androidx.recyclerview.widget.RecyclerView
import app.binding2.MerchantOrderItemRowBinding

class ItemViewHolder(val binding: MerchantOrderItemRowBinding) :
    RecyclerView.ViewHolder(binding.rootView)
