package app.loan.navigation

import m4.c0_2
import pos.navigation.LoanRoute

class TenorCancellationNavigation(
    private val navController: c0_2,
    private val orderId: Long,
    private val handshakeId: String?,
) : () -> Unit {
    /**
     * A null handshakeId is sent as an empty string, the same value EmptyStringNavArg supplies.
     */
    override fun invoke() {
        m4.n_2.j(navController, LoanRoute.TENOR_CANCELLATION.routeWithArgs(
            Pair("orderId", orderId),
            Pair("handshakeId", handshakeId ?: ""),
        ))
    }
}
