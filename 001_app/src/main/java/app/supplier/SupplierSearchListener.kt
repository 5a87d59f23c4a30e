/*
 * Reacts to supplier search text by toggling the clear-search text on whether the query has
 * non-whitespace content. It then either empties and reattaches the result list or emits the query
 * to the emitter.
 */
package app.supplier

import io.reactivex.ObservableEmitter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity

class SupplierSearchListener(
        private val activity: SelectSupplierActivity,
        private val emitter: ObservableEmitter<String>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Visibility is set before the branch below, so it reflects every query, blank ones
        // included.
        activity.findViewById<AppCompatTextView>(R.id.clearSearchTextView).visibility =
                if (!query.isBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        when {
            // An empty query clears the results and reattaches the adapter; a whitespace-only
            // query still goes to the emitter.
            query.isEmpty() -> {
                with(activity.getAdapter()) {
                    setSuppliers(emptyList())
                    notifyDataSetChanged()
                }
                activity.findViewById<RecyclerView>(R.id.rv_suppliers_list).adapter =
                        activity.getAdapter()
            }
            else -> {
                // The query is emitted as typed, spaces included, so "ab " arrives with its
                // trailing space.
                emitter.onNext(query)
            }
        }
    }
}
