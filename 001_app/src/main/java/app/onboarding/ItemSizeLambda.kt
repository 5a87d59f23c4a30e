/*
 * Returns itemProvider.c() plus one when state.a() is true, e.g. 5 gives 6f; otherwise it returns
 * state.e().
 */
package app.onboarding

class ItemSizeLambda(val state: b0.i0_2, itemProvider: a0.r) : () -> Float {
    val itemProvider: b0.s_2 = itemProvider

    override fun invoke(): Float {
        return if (state.a()) itemProvider.c() + 1f else state.e()
    }
}
