package app.home.supplierlocation

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import jw.a0_2

class SearchTextChangedListener(
  private val activity: SupplierLocationActivity,
  private val listener: a0_2.a_2<String>
) : Function1<String, Unit> {

  override fun invoke(searchKeyword: String) {
    // A whitespace-only keyword counts as blank, so the cancel button stays hidden until real text
    // is typed.
    val cancelVisibility = if (searchKeyword.isBlank()) View.GONE else View.VISIBLE
    (activity.findCachedViewById(R.id.tv_cancel_search) as AppCompatTextView).visibility = cancelVisibility
    listener.b(searchKeyword)
  }
}
