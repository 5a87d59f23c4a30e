/*
 * Returns a composable destination showing PosTempoOtpScreen for the given phone number and the
 * entry's trxNumber argument, which becomes an empty string when absent. onDismiss and onSubmit
 * pass through unchanged, so the screen reports the submit result and order details straight to
 * the caller.
 */
package app.loan.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.hilt.modules5.PosTempoOtpScreen

fun TrxNumberDialog(
    phoneNumber: String,
    onDismiss: () -> Unit,
    onSubmit: (isSuccess: Boolean, orderId: String, orderDate: String, supplierName: String) -> Unit
): @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    val trxNumber = backStackEntry.arguments?.getString("trxNumber") ?: ""
    PosTempoOtpScreen(
        phoneNumber = phoneNumber,
        trxNumber = trxNumber,
        onDismiss = onDismiss,
        onSubmit = onSubmit
    )
}
