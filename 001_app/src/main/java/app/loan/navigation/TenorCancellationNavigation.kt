/*
 * Zero-argument action that navigates to the tenor cancellation route, carrying the order id and
 * handshake id captured at construction.
 */
package app.loan.navigation

import androidx.navigation.NavHostController
import pos.navigation.LoanRoute

class TenorCancellationNavigation(
    private val navController: NavHostController,
    private val orderId: Long,
    private val handshakeId: String?,
) : () -> Unit {
    override fun invoke() {
        // A null handshake id is sent as an empty string.
        navController.navigate(LoanRoute.TENOR_CANCELLATION.routeWithArgs(
            Pair("orderId", orderId),
            Pair("handshakeId", handshakeId ?: ""),
        ))
    }
}
