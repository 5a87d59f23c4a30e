/*
 * Maps paging load states onto the activity's views. It shows progress and disables the action
 * button during refresh. It switches between content and the empty state, and opens an error
 * dialog when refresh fails.
 */
package app.cart.recommendation

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.callbacks.ApiError
import com.teltatix.app.home.cart.ordering.final_cart.recommendation.SkuRecommendationActivity

class StatesObserver(
    val activity: SkuRecommendationActivity
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        val refreshState = states.refresh
        activity.binding?.progressBar?.visibility =
            if (refreshState is LoadState.Loading) View.VISIBLE else View.GONE
        activity.binding?.actionButton?.isEnabled = refreshState != LoadState.Loading
        // Empty only when nothing is loading, the adapter has no items and paging has ended
        val isEmpty =
            refreshState !is LoadState.Loading &&
                    activity.adapter?.itemCount == 0 &&
                    states.append.endOfPaginationReached
        activity.binding?.contentView?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        val showError = refreshState is LoadState.Error
        if (showError) {
            // The dialog message comes from ApiError built from the refresh failure.
            handleError((refreshState as LoadState.Error).error)
        }
        // Called on every state change, with false as well as true, so an earlier empty state is
        // cleared.
        activity.showEmptyState(isEmpty)
    }

    private fun handleError(throwable: Throwable) {
        activity.showErrorDialog(message = ApiError(throwable).errorMessage)
    }
}
