/*
 * Holds a row view plus an optional countdown item, null until assigned.
 */
package app.cart.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.timer.CountdownContract

class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {

    var item: CountdownContract? = null
}
