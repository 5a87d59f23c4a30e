/*
 * Function object that ignores its argument and always returns null, with one shared instance.
 */
package app.tenor.selection

class NoOpTenorHandler : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
    companion object {
        val instance = NoOpTenorHandler()
    }
}
