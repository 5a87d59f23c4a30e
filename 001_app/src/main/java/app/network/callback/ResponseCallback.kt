package app.network.callback

/**
 * Callback that receives either a result or a [NetworkError].
 */
interface ResponseCallback<T> {
    fun onSuccess(result: T)

    /**
     * On failure a NetworkError is delivered instead of a result value.
     */
    fun onError(error: NetworkError)
}
