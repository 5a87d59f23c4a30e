/*
 * A no-op function, used as the default finish callback in executeRoutine.
 */
package app.di20

object UnitFunction : Function0<Unit> {
    override fun invoke() {}
}
