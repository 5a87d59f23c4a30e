/*
 * Reads state.e() again on every call, so callers always get its current value.
 */
package app.onboarding

class KeyLambda(val state: b0.i0_2) : () -> Float {

    override fun invoke(): Float {
        return state.e()
    }
}
