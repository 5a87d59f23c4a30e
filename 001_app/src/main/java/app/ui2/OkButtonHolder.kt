/*
 * Holds one shared okButton value built from OkButtonContent. Its P passes the text "OK" to j3_2.c
 * unless the skip check below holds.
 */
package app.ui2

import l0.j3_2
import n0.e0_2
import z.l1_2

object OkButtonHolder {
    @JvmField
    var okButton: u0.a_2 = u0.b_2.c(-1025107093, OkButtonContent, false)
}

object OkButtonContent : ix.n_2(3), hx.q<l1_2, n0.i_2, Int, vw.l_2> {
    override fun P(scope: l1_2, composer: n0.i_2, changed: Int): vw.l_2 {
        // Calls x() only when bit 4 of changed is set, bits 0 and 6 are clear, and u() is true.
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.x()
        } else {
            e0_2.a_5
            j3_2.c(
                "OK", null, 0L, 0L, null,
                null, null, 0L, null,
                null, 0L, 0, false, 0,
                null, null, composer, 6, 0, 65534
            )
        }
        return vw.l_2.a
    }
}
