package app.loan.navigation

import m4.g0_2
import m4.j_2

/**
 * Attached to totalAmount on the loan confirmation route; same body as ZeroFloatArgument.
 */
object ZeroAmountArgument : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.g
        builder.a(0.0)
    }
}
