/*
 * Callback pair whose onSuccess takes no result, and T appears in neither method.
 */
package app.network.callback

interface SuccessErrorCallback<T> {
    fun onSuccess()

    fun onError(error: NetworkError)
}
