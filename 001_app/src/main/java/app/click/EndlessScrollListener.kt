/*
 * Calls onLoadMore when a list with a LinearLayoutManager scrolls within five items of its end. It
 * then waits until the item count grows before it can call again. The cast throws for other layout
 * managers.
 */
package app.click

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = recyclerView.layoutManager?.itemCount
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()

        // Growth past the recorded total ends the wait. If the count never grows after a load,
        // onLoadMore is not called again.
        if (loading && totalItemCount != null && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        if (!loading) {
            val visibleThreshold = 5
            // For example, with 20 items and 8 visible, first at 8 gives 12 <= 13, which fires;
            // first at 6 gives 12 <= 11, which does not.
            if ((totalItemCount ?: 0) - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
                onLoadMore()
                loading = true
            }
        }
    }

    abstract fun onLoadMore()
}
