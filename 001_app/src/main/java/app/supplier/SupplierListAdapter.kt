/*
 * Shows suppliers as RecyclerView rows inflated from item_supplier_results, each with the
 * supplier's name and a select button. The button's click handler carries that supplier and the
 * selection listener. The owning SelectSupplierActivity supplies the inflater context.
 * setSuppliers only replaces the list, so callers such as SupplierSearchListener call
 * notifyDataSetChanged themselves.
 */
package app.supplier

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.SuppliersListResponse
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity

class SupplierListAdapter(
        private val context: SelectSupplierActivity,
        private val listener: SupplierSelectionListener,
) : RecyclerView.Adapter<SupplierListAdapter.SupplierViewHolder>() {

    /**
     * Starts empty, so no rows appear until setSuppliers is called and the adapter is notified.
     */
    private var suppliers: List<SuppliersListResponse.SupplierObject> = emptyList()

    override fun getItemCount() = suppliers.size

    override fun onBindViewHolder(holder: SupplierViewHolder, position: Int) {
        val supplier = suppliers[position]

        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.tv_supplier_name).text =
                supplier.supplierName

            // Only the button gets the handler, not the whole row. It is rebuilt on each bind, so
            // recycled rows point at their current supplier.
            findViewById<AppCompatButton>(R.id.btn_select_supplier).setOnClickListener(
                    SupplierItemClickListener(supplier, listener)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierViewHolder {
        return SupplierViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_supplier_results, parent, false)
        )
    }

    fun setSuppliers(suppliers: List<SuppliersListResponse.SupplierObject>) {
        this.suppliers = suppliers
    }

    class SupplierViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface SupplierSelectionListener {
        fun onSupplierSelected(supplier: SuppliersListResponse.SupplierObject)
    }
}
