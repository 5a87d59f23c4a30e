/*
 * Composable that draws the Schedule section and connects its three callbacks to handler objects.
 * Each handler is built from the same dashboard fragment.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import app.hilt.modules3.Schedule
import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Main composable content: dashboard schedule section.
 */
class DashboardContent(
    private val fragment: DashboardFragment,
) {

    @Composable
    operator fun invoke() {
        // A new handler object is created on every recomposition. Each handler keeps only the
        // fragment reference, so nothing carries over between compositions.
        Schedule(
            onDone = DashboardRefreshAction(fragment),
            onOptionSelected = TransactionModeSelectAction(fragment),
            onDateSelected = DashboardUiModeAction(fragment),
        )
    }
}
