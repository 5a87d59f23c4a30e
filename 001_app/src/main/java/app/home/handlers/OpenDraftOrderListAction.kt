/*
 * Opens the draft order list screen when invoked as a no-argument callback.
 */
package app.home.handlers

import android.content.Intent
import com.teltatix.app.home.dashboard.DashboardFragment
import com.teltatix.app.home.dashboard.compose.draftorder.screen.DraftOrderListActivity

internal class OpenDraftOrderListAction(
    private val fragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        // A fragment with no context, as when it is not attached, starts nothing.
        fragment.context?.let { context ->
            fragment.startActivity(Intent(context, DraftOrderListActivity::class.java))
        }
    }
}
