package app.network.callback

/**
 * Forwards a failure to [ResponseCallback.onError] of a callback whose
 * result type is [Unit].
 */
internal class UnitErrorForwarder(
    private val callback: ResponseCallback<Unit>
) : Function1<NetworkError, Unit> {

    override fun invoke(error: NetworkError) {
        // The error reaches the callback unchanged; only the failure path goes through here.
        callback.onError(error)
    }
}
