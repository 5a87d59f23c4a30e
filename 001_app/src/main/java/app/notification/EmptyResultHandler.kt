/*
 * Handler for Unit results that does nothing with them.
 */
package app.notification

object EmptyResultHandler : (Unit) -> Unit {

    override fun invoke(result: Unit) {

    }
}
