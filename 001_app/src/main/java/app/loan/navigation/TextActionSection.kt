/*
 * Returns a composable destination that reads the handshakeId argument, or an empty string if it
 * is missing, as the cancellation reason; the wrapped home callback is remembered across
 * recompositions until onGoToHome changes.
 */
package app.loan.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.cancellation.ui.CancellationContent

fun TextActionSection(
    onGoToHome: () -> Unit,
    onBack: () -> Unit
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    CancellationContent(
        reason = backStackEntry.arguments?.getString("handshakeId").orEmpty(),
        onClick = remember(onGoToHome) { InvokeCallbackAction(onGoToHome) },
        onDismiss = onBack
    )
}
