package app.home.draftorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Class representing the ViewHolder for draft order items in a RecyclerView.
 * @param view The root view of the draft order item layout.
 */
class DraftOrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
