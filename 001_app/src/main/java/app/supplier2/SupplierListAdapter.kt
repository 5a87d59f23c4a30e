/*
 * RecyclerView adapter that lists suppliers by name, each row with a select button that passes its
 * supplier to the click listener. Callers replace the public suppliers list and then notify the
 * adapter, because the assignment alone triggers no refresh. Both constructor arguments are the
 * activity, kept as a Context for inflation and as the OnSupplierClickListener.
 */
package app.supplier2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity
import com.teltatix.app.network.model.response.SuppliersListResponse

class SupplierListAdapter(
    context: SelectSupplierActivity,
    listener: SelectSupplierActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    private val listener: OnSupplierClickListener = listener
    /**
     * Starts empty, so no rows show until a caller assigns results.
     */
    var suppliers: List<SuppliersListResponse.SupplierObject> = emptyList()

    interface OnSupplierClickListener {
        fun onSupplierSelected(supplier: SuppliersListResponse.SupplierObject)
    }

    override fun getItemCount(): Int = suppliers.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_supplier_results, parent, false)
        return SupplierViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates SupplierViewHolder.
        val viewHolder = holder as SupplierViewHolder
        val supplier = suppliers[position]
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv_supplier_name).text = supplier.supplierName
        // The lambda captures this position's supplier, and rebinding replaces it, so a recycled
        // row reports the supplier it currently shows.
        viewHolder.itemView.findViewById<AppCompatButton>(R.id.btn_select_supplier)
            .setOnClickListener { listener.onSupplierSelected(supplier) }
    }

    inner class SupplierViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
