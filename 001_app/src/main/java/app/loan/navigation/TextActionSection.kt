package app.loan.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import cancellation.CancellationContent

fun TextActionSection(
    text: String?,
    onClick: () -> Unit,
    onDismiss: () -> Unit
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    CancellationContent(
        merchantName = text ?: "",
        onConfirm = remember(onClick) { InvokeCallbackAction(onClick) },
        onDismiss = onDismiss
    )
}
