/*
 * Lists place names in a RecyclerView, one inflated item_supplier_place_name row per string, and
 * reports taps through OnPlaceClickListener by way of a per-row MultiActionClickListener.
 */
package app.home.supplierlocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.recording.MultiActionClickListener
import com.teltatix.app.R

class PlaceAdapter(val context: Context, val listener: PlaceAdapter.OnPlaceClickListener) : RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder>() {

  interface OnPlaceClickListener {
    fun onPlaceSelected(place: String)
  }

  /**
   * Replacing this list does not notify the RecyclerView, because getItemCount and binding read it
   * directly, so rows refresh only after a notify call.
   */
  var items: List<String> = listOf()

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
    val holderItem = items[position]
    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_place_name).text = holderItem
    // A new listener is built on each bind, so a recycled row reports the name bound last and not
    // an earlier one.
    holder.itemView.setOnClickListener(MultiActionClickListener(1, listener, holderItem))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
    PlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_supplier_place_name, parent, false))

  class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
      const val VIEW_TYPE = 0
    }
  }
}
