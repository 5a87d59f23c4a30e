/*
 * Reacts to each finished edit of the search field. The cancel control shows only when the text is
 * not blank, and the view model searches with the current text.
 */
package app.cart.ordering

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.teltatix.app.R
import com.teltatix.app.home.merchant_sales.ordering.cart.MerchantAddToCartActivity

class SearchTextWatcher(private val activity: MerchantAddToCartActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            val cancelSearchBtn =
                activity.findCachedViewById(R.id.tv_cancel_search) as AppCompatTextView
            cancelSearchBtn.visibility =
                if (s.isBlank()) View.GONE else View.VISIBLE

            // Blank text is still searched, so clearing the field also reruns the search with the
            // blank text.
            activity.viewModel.searchAllOrderItems(s.toString())
        }
    }
}
