package app.ui2

object EmptyAction : ix.n_2(0), hx.a_2<vw.l_2> {
    /**
     * Does nothing, and every call just returns vw.l_2.a.
     */
    override fun A(): vw.l_2 {
        return vw.l_2.a
    }
}
