/*
 * A second singleton no-op Function0 with the same empty body.
 */
package app.di6

internal object UnitCallbackAlt : Function0<Unit> {
    override fun invoke() {
    }
}
