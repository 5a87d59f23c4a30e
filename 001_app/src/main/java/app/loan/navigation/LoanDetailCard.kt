package app.loan.navigation

import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import m4.c0_2
import tenor.renderTenorSelectionScreen

/**
 * Builds the tenor selection destination; config and timeout only feed the confirm and cancel
 * handlers.
 */
fun LoanDetailCard(
    label: String?,
    onClick: () -> Unit,
    config: c0_2,
    timeout: Long
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    renderTenorSelectionScreen(
        modifier = e_2.b(Modifier),
        merchantName = label ?: "",
        onClose = onClick,
        onConfirm = LoanConfirmationDeepLink(config),
        onCancel = messages(config, timeout, label)
    )
}
