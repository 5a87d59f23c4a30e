/*
 * Wraps a callback so each A() call runs it, then returns vw.l_2.a.
 */
package app.ui2

class ClickAction(val callback: hx.a_2<vw.l_2>) : ix.n_2(0), hx.a_2<vw.l_2> {
    override fun A(): vw.l_2 {
        callback.A()
        return vw.l_2.a
    }
}
