/*
 * Callback contract that signals completion with no payload, or failure as an ApiError.
 */
package app.callbacks

interface ActionCallback<T> {
    fun onSuccess()
    fun onError(error: ApiError)
}
