/*
 * Maps the SKU adapter's combined paging load states onto the activity's views. It shows the
 * spinner and overlays during a refresh, swaps the list for the no-result panel when nothing was
 * found, and shows an alert when the refresh fails.
 */
package app.addtocart

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ApiError
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

class SkuStateObserver(
    private val activity: AddToCartV2Activity
) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        // Only a refresh counts as loading, so the spinner and the two overlays stay hidden while
        // later pages are being appended.
        val isLoading = loadStates.refresh is LoadState.Loading
        val loadingVisibility = if (isLoading) View.VISIBLE else View.GONE
        activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = loadingVisibility

        activity.findViewById<View>(R.id.disableFrameLayout).visibility = loadingVisibility
        activity.findViewById<View>(R.id.disableFrameLayoutCategory).visibility = loadingVisibility

        // For example, if a refresh finished with 0 items and append reached the end, the list is
        // hidden and the no-SKU panel is shown. With 0 items but append not yet at its end, the
        // list stays visible.
        val isNoResult = !isLoading &&
                activity.adapter.itemCount == 0 &&
                loadStates.append.endOfPaginationReached

        activity.findViewById<RecyclerView>(R.id.rv_sku_order_item_list).visibility =
            if (isNoResult) View.GONE else View.VISIBLE

        activity.findViewById<LinearLayout>(R.id.ll_no_sku_found).visibility =
            if (isNoResult) View.VISIBLE else View.GONE

        // The message comes from ApiError wrapping the refresh error. An append error does not
        // show the dialog.
        val shouldShowMessage = loadStates.refresh is LoadState.Error
        if (shouldShowMessage) {
            activity.showAlertDialog(message = ApiError((loadStates.refresh as LoadState.Error).error).errorMessage)
        }
    }

}
