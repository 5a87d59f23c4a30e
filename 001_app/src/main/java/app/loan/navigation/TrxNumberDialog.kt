package app.loan.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.hilt.modules5.PosTempoOtpScreen

/**
 * Returns a navigation destination body that reads the transaction number from the back-stack
 * entry's arguments.
 */
fun TrxNumberDialog(
    prefix: String,
    onDismiss: () -> Unit,
    onSubmit: (isSuccess: Boolean, measure: String, messageTitle: String, message: String) -> Unit
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    val trxNumber = backStackEntry.arguments?.getString("trxNumber") ?: ""
    PosTempoOtpScreen(
        trxNumber = prefix,
        transId = trxNumber,
        onDismiss = onDismiss,
        onSubmit = onSubmit
    )
}
