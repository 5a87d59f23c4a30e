/*
 * Observer that switches the recommendation list's loading state: true makes its disabled overlay
 * and the progress bar visible, false sets both to GONE.
 */
package app.cart.listeners

import android.view.View
import android.widget.ProgressBar
import com.teltatix.app.R
import com.teltatix.app.component.HorizontalSkuList
import com.teltatix.app.home.cart.ordering.final_cart.FinalCartActivity

class RecommendationVisibilityObserver(private val activity: FinalCartActivity) :
    ((Boolean) -> Unit) {

    override fun invoke(showLoading: Boolean) {
        activity.apply {
            if (showLoading) {
                // The ?. call skips the update when the list has no overlay.
                findViewById<HorizontalSkuList>(R.id.horizontalSkuList).disabledOverlay?.visibility =
                    View.VISIBLE
            } else findViewById<HorizontalSkuList>(R.id.horizontalSkuList).disabledOverlay?.visibility =
                View.GONE
            findViewById<ProgressBar>(R.id.recommendationProgressBar).visibility =
                if (showLoading) View.VISIBLE else View.GONE
        }
    }
}
