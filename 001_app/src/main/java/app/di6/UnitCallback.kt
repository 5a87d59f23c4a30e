/*
 * A shared no-op action for any place that needs a Function0<Unit>.
 */
package app.di6

internal object UnitCallback : Function0<Unit> {
    override fun invoke() {
    }
}
