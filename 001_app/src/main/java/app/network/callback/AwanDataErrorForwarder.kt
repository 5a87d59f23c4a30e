package app.network.callback

import app.pririvik.ConsentAckCallback

/**
 * Forwards an Awan data failure to [ConsentAckCallback.onError].
 */
internal class AwanDataErrorForwarder(
    private val callback: ConsentAckCallback
) : Function1<NetworkError, Unit> {

    /**
     * Lets a ConsentAckCallback be used as a (NetworkError) -> Unit function.
     */
    override fun invoke(error: NetworkError) {
        callback.onError(error)
    }
}
