/*
 * A no-op Unit callback, shared through its INSTANCE singleton.
 */
package app.home.handlers

class DefaultUnitCallback : Function1<kotlin.Unit, kotlin.Unit> {
 override fun invoke(unit: kotlin.Unit) {
 // intentionally empty
 }
 companion object {
 val INSTANCE = DefaultUnitCallback()
 }
}
