/*
 * Binds a list of place names to RecyclerView rows inflated from item_supplier_place_name. Each
 * bind writes the name into the row's text view and attaches a click handler built from the
 * selection listener and that name. setPlaces only swaps the backing list, so rows refresh only
 * after the caller notifies the adapter.
 */
package app.supplier

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R

class PlaceNameAdapter(
        private val context: Context,
        private val listener: PlaceSelectionListener,
) : RecyclerView.Adapter<PlaceNameAdapter.PlaceViewHolder>() {
    private var places: List<String> = emptyList()

    override fun getItemCount() = places.size

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val location = places[position]

        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.tv_place_name).text = location
            // The handler is set on every bind, so a recycled row carries the name it now shows
            // rather than an earlier one.
            setOnClickListener(LocationClickListener(listener, location))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        return PlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_supplier_place_name, parent, false))
    }

    fun setPlaces(locations: List<String>) {
        this.places = locations
    }

    class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface PlaceSelectionListener {
        fun onPlaceSelected(location: String)
    }
}
