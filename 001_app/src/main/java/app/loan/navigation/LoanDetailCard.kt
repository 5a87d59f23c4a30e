package app.loan.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.tenor.selection.renderTenorSelectionScreen

/**
 * Builds the tenor selection destination; navController and orderId only feed the confirm and
 * cancel handlers.
 */
fun LoanDetailCard(
    handshakeId: String?,
    onBack: () -> Unit,
    navController: NavHostController,
    orderId: Long
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    renderTenorSelectionScreen(
        modifier = Modifier.fillMaxSize(),
        handshakeId = handshakeId ?: "",
        onDismiss = onBack,
        onLastLoan = LoanConfirmationDeepLink(navController),
        onCancel = TenorCancellationNavigation(navController, orderId, handshakeId)
    )
}
