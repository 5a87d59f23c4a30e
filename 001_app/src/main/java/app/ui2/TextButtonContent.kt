package app.ui2

import androidx.compose.foundation.layout.HorizontalAlignElement
import l0.j3_2
import n0.e0_2
import n0.z1_2
import r1.c0_2

class TextButtonContent(
    val changed: Int,
    val title: String,
    val onClick: hx.a_2<vw.l_2>
) : ix.n_2(2), hx.p_2<n0.i_2, Int, vw.l_2> {
    override fun x0(p1: n0.i_2, p2: Int): vw.l_2 {
        val composer = p1
        // Skips when p2 has bit 1 set, bits 0 and 3 clear, and u() is true; for example p2 = 2
        // skips, but p2 = 3 does not.
        if ((p2 and 0xb) == 2 && composer.u()) {
            composer.x()
        } else {
            e0_2.a_5
            val fillModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.e_2.d(
                androidx.compose.foundation.layout.d_2.g(androidx.compose.ui.e_2.a_2.c, 20f, 0.0F, 2)
            )
            val verticalPadding = 16f
            val columnModifier: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.d_2.i(
                fillModifier, 0.0F, verticalPadding, 0.0F, verticalPadding, 5
            )
            composer.e(-483455358)
            val measurePolicy: c0_2 = z.p_2.a(z.d_2.c, z0.a_2.a_3.m, composer)
            composer.e(-1323940314)
            val localMap: z1_2 = composer.A()
            val nodeFactory = t1.h_2.a_2.b_4
            val skippableContent: u0.a_2 = r1.t_2.b(columnModifier)
            // Anything other than an n0.d_2 from w() leads to invalidApplier and a thrown
            // exception, before any node call.
            if (composer.w() !is n0.d_2) {
                AppUiHelpers.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            // D with nodeFactory runs when n() is true; otherwise B() is called.
            if (composer.n()) {
                composer.D(nodeFactory)
            } else {
                composer.B()
            }
            em.c_2.j(composer, measurePolicy, t1.h_2.a_2.f_4)
            u.p_2.a(0, skippableContent, h00.n_2.c(composer, localMap, t1.h_2.a_2.e_4, composer), composer, 2058660585)
            j3_2.c(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, changed and 0xe, 0, 65534
            )
            composer.e(1157296644)
            val clickChanged = composer.K(onClick)
            var clickAction = composer.f()
            // A new ClickAction is made and stored via E only when K(onClick) is true or f()
            // returns the sentinel; otherwise the stored one is reused.
            if (clickChanged || clickAction == n0.i_2.a_2.a) {
                clickAction = ClickAction(onClick)
                composer.E(clickAction)
            }
            composer.I()
            val endAlignment: z0.b_2.a_2 = z0.a_2.a_3.o
            l0.i_2.a(
                clickAction as hx.a_2<*>,
                androidx.compose.foundation.layout.d_2.i(HorizontalAlignElement(endAlignment), 0.0F, 8f, 0.0F, 0.0F, 13),
                false, null, null, null, null, null, null, OkButtonHolder.okButton, composer, 805306368, 508
            )
            dl.h_2.d(composer)
        }
        return vw.l_2.a
    }
}
