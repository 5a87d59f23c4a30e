/*
 * On each search text change, shows the cancel button unless the text is blank, then pushes the
 * untrimmed text into the emitter.
 */
package app.home.supplierlocation

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import io.reactivex.ObservableEmitter

class SearchTextChangedListener(
  private val activity: SupplierLocationActivity,
  private val emitter: ObservableEmitter<String>
) : Function1<String, Unit> {

  override fun invoke(searchKeyword: String) {
    // Whitespace-only text counts as blank, so "  " hides the cancel button yet is still emitted.
    val cancelVisibility = if (searchKeyword.isBlank()) View.GONE else View.VISIBLE
    activity.findViewById<AppCompatTextView>(R.id.tv_cancel_search).visibility = cancelVisibility
    emitter.onNext(searchKeyword)
  }
}
