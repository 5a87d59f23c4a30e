/*
 * Function object that maps any reason string to null.
 */
package app.cancellation.ui

internal object NullItemKey : (String) -> Any? {
    override fun invoke(reason: String): Any? = null
}
