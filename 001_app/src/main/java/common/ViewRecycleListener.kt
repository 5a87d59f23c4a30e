package common

import android.view.View
import android.widget.AbsListView

/** A KYC field row leaving the list gives up focus, so a recycled input keeps no cursor or keyboard. */
class ViewRecycleListener : AbsListView.RecyclerListener {
    override fun onMovedToScrapHeap(view: View) {
        view.clearFocus()
    }
}
