/*
 * On each query change, shows the cancel-search text only when the query has non-whitespace
 * content. It then emits the raw, untrimmed query to the emitter, including empty or blank ones.
 */
package app.supplier

import io.reactivex.ObservableEmitter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SupplierLocationActivity

class SupplierLocationSearchListener(private val activity: SupplierLocationActivity, private val listener: ObservableEmitter<String>) : (String) -> Unit {
    override fun invoke(query: String) {
        activity.findViewById<AppCompatTextView>(R.id.tv_cancel_search).visibility =
                if (!query.isBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        listener.onNext(query)
    }
}
