/*
 * Function object that forwards each Boolean result to the wrapped ResultCallback's onSuccess.
 */
package app.callbacks

class BooleanSuccessHandler(private val callback: ResultCallback<Boolean>) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback.onSuccess(result)
    }
}
