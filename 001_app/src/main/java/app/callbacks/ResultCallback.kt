/*
 * Callback contract that delivers a typed result on success, or an ApiError on failure.
 */
package app.callbacks

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(error: ApiError)
}
