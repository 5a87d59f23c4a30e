/*
 * Calls k2_2.a with the given modifier, color x_2.b and a TextButtonContent built from
 * changedFlags, title and onClick. When p2 has bit 1 set, bits 0 and 3 clear, and u() is true, it
 * calls x() instead.
 */
package app.ui2

import colors.x_2
import l0.k2_2
import n0.e0_2

class SurfaceContent(
    val modifier: androidx.compose.ui.e_2,
    val changedFlags: Int,
    val title: String,
    val onClick: hx.a_2<vw.l_2>
) : ix.n_2(2), hx.p_2<n0.i_2, Int, vw.l_2> {
    override fun x0(p1: n0.i_2, p2: Int): vw.l_2 {
        val composer = p1
        if ((p2 and 0xb) == 2 && composer.u()) {
            composer.x()
        } else {
            e0_2.a_5
            val color = x_2.b
            k2_2.a(
                modifier,
                null,
                0L,
                color,
                0.0F,
                0.0F,
                null,
                u0.b_2.b(composer, 1162606085, TextButtonContent(changedFlags, title, onClick)),
                composer,
                changedFlags shr 3 and 0xe or 0xc00c00,
                118
            )
        }
        return vw.l_2.a
    }
}
