package app.home.draftorder

import android.content.Context
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.dashboard.order_draft.OrderDraftResponse
import app.orderdraft.adapter.OrderDraftDiffCallback

/**
 * Adapter for displaying a list of draft orders in a RecyclerView.
 *
 * @param diffCallback Callback for calculating the difference between two non-null list items.
 */
class DraftOrderAdapter(
    diffCallback: OrderDraftDiffCallback
) : ListAdapter<OrderDraftResponse.DataItem, RecyclerView.ViewHolder>(
    // The callback compares any items as draft items.
    @Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<OrderDraftResponse.DataItem>)
) {
    // A list to hold the draft order items
    val items = ArrayList<OrderDraftResponse.DataItem>()

    // A listener to handle user actions on draft orders
    var listener: DraftOrderActionListener? = null

    // An array to hold a state flag for each item
    var itemStates = IntArray(items.size)

    /**
     * Set the items in the adapter and notify any attached observers
     * that the underlying data set has been changed.
     */
    fun setItems(list: List<OrderDraftResponse.DataItem>?) {
        // A null list is treated as empty, so the adapter is cleared rather than left holding old
        // items.
        items.clear()
        items.addAll(list ?: listOf())
        // Reset the item states
        itemStates = IntArray(items.size)
        // The whole list is replaced, so every row is refreshed instead of reporting individual
        // changes.
        this.notifyDataSetChanged()
    }

    /**
     * Returns the total number of items in the list.
     *
     * @return The total number of items in the list.
     */
    override fun getItemCount(): Int {
        // The count comes from items, the list filled by setItems.
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return DraftOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_draft_order, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Get the draft order at the current position
        val item = items[position]

        // Both states show the supplier name again and re-apply the layout's constraints, so a
        // recycled row hidden by the delete button starts out showing the name.
        if (itemStates[position] == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_supplier_name).visibility = View.VISIBLE
            animateLayoutChange(holder.itemView.context, holder.itemView.findViewById<ConstraintLayout>(R.id.constraint))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_supplier_name).visibility = View.VISIBLE
            animateLayoutChange(holder.itemView.context, holder.itemView.findViewById<ConstraintLayout>(R.id.constraint))
        }

        // Bind the draft order data to the item view
        if (item != null) {
            holder.itemView.apply {
                findViewById<TextView>(R.id.tv_supplier_name).text = item.supplierName

                // Set up the delete button click listener
                findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
                    // Hide the supplier name
                    findViewById<TextView>(R.id.tv_supplier_name).visibility = View.GONE
                    // Re-applying the XML constraints inside a delayed transition animates the row
                    // as the supplier name collapses.
                    animateLayoutChange(this.context, this.findViewById<ConstraintLayout>(R.id.constraint))

                    // Show the draft review layout
                    findViewById<LinearLayout>(R.id.layout_draft_review).visibility = View.VISIBLE
                }

                // Cancelling hides the review layout, shows the name again and tells the listener.
                // The item stays in the list.
                findViewById<AppCompatButton>(R.id.btnBatal).setOnClickListener {
                    // Hide the draft review layout and restore the item to its original state
                    findViewById<LinearLayout>(R.id.layout_draft_review).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_supplier_name).visibility = View.VISIBLE
                    animateLayoutChange(this.context, findViewById(R.id.constraint))
                    listener?.onDeleteCancelled()
                }

                findViewById<AppCompatButton>(R.id.btnHapus).setOnClickListener {
                    listener?.onItemDeleteRequested(item.id)
                    // The holder's current adapter position indexes both itemStates and items. Only
                    // this row is reported as removed, so the other rows are not rebound.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        itemStates[currentPosition] = 0
                        items.removeAt(currentPosition)
                        notifyItemRemoved(currentPosition)
                    }
                }

                // Set up the click listener for the item view
                findViewById<ConstraintLayout>(R.id.constMain).setOnClickListener {
                    // A tap on the main area continues ordering from this draft.
                    listener?.onItemSelectedForOrder(item.orderId, item.supplierId, item.supplierName)
                }
            }
        }
    }

    /**
     * Interface to define the actions that can be performed on a draft order item.
     */
    interface DraftOrderActionListener {
        /**
         * Called when the user requests to delete a draft order item.
         * @param itemId The ID of the item that the user requested to delete.
         */
        fun onItemDeleteRequested(itemId: Int?)

        /**
         * Called when the user taps a draft order item to go on ordering from it.
         */
        fun onItemSelectedForOrder(orderId: Int?, supplierId: String?, supplierName: String?)

        /**
         * Called when the user cancels the delete action for a draft order item.
         */
        fun onDeleteCancelled()
    }

    /**
     * The helper keeps no adapter state, so it lives in the companion and can be shared.
     */
    companion object {
        /**
         * Animate the layout change for a given layout file.
         *
         * @param context The context in which the layout is being animated.
         * @param layout The layout file to animate.
         */
        fun animateLayoutChange(context: Context?, layout: ConstraintLayout?) {
            // Load the constraint set for the given layout
            val constraintSet = ConstraintSet()
            // Cloning from the layout resource restores the constraints declared in XML, not the
            // view's current ones.
            constraintSet.clone(context, R.layout.item_draft_order)

            // Create a change bounds transition
            val changeBounds: Transition = ChangeBounds()
            // A tension of 1.0 gives a slight pull-back before the move and a slight overshoot
            // after it. The duration is 400 ms.
            changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
            changeBounds.duration = 400

            // Begin the animation
            TransitionManager.beginDelayedTransition(layout, changeBounds)

            // Apply the constraint set to the layout
            constraintSet.applyTo(layout)
        }
    }
}
