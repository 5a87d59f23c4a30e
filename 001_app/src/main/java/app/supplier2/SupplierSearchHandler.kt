package app.supplier2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity
import io.reactivex.ObservableEmitter

class SupplierSearchHandler(
    private val activity: SelectSupplierActivity,
    private val emitter: ObservableEmitter<String>
) : (String) -> Unit {
    /**
     * A whitespace-only query hides the clear button but is not empty, so it still goes to
     * the emitter.
     */
    override fun invoke(query: String) {
        val clearSearchTextView = activity.findViewById<AppCompatTextView>(R.id.clearSearchTextView)
        clearSearchTextView.visibility = if (!query.isBlank()) View.VISIBLE else View.GONE
        if (query.isEmpty()) {
            // An empty query clears the results instead of searching
            val adapter = activity.supplierAdapter
            adapter.suppliers = emptyList()
            adapter.notifyDataSetChanged()
            val recyclerView = activity.findViewById<RecyclerView>(R.id.rv_suppliers_list)
            // Reattaches the activity's adapter after its list was cleared.
            recyclerView.adapter = activity.supplierAdapter
        } else {
            emitter.onNext(query)
        }
    }
}
