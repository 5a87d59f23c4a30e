/*
 * Keeps MessageDialog arguments; each x0 call forwards them with p1, forcing bit 0 of changed on
 * and ignoring p2.
 */
package app.ui2

class SectionContent(
    val changed: Int,
    val defaultFlags: Int,
    val modifier: androidx.compose.ui.e_2?,
    val title: String,
    val onClick: hx.a_2<vw.l_2>?
) : ix.n_2(2), hx.p_2<n0.i_2, Int, vw.l_2> {

    override fun x0(p1: n0.i_2, p2: Int): vw.l_2 {
        AppUiHelpers.MessageDialog(changed or 1, defaultFlags, p1, modifier, title, onClick)
        return vw.l_2.a
    }
}
