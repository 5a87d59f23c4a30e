/*
 * A second no-op Unit callback, with its own shared INSTANCE, behaving like DefaultUnitCallback.
 */
package app.home.handlers

class EmptyUnitCallback : Function1<kotlin.Unit, kotlin.Unit> {
 override fun invoke(unit: kotlin.Unit) {
 // intentionally empty
 }
 companion object {
 val INSTANCE = EmptyUnitCallback()
 }
}
