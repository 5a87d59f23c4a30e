package app.loan.navigation

import m4.g0_2
import m4.j_2

/**
 * Attached to the OTP route's supplierName argument; passes an empty string.
 */
object EmptyNumberArgument : (j_2) -> Unit {
    override fun invoke(builder: j_2) {
        builder.a.a = g0_2.k
        builder.a("")
    }
}
