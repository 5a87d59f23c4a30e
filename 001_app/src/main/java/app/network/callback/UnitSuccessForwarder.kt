package app.network.callback

/**
 * Forwards a [Unit] result to [ResponseCallback.onSuccess].
 */
internal class UnitSuccessForwarder(
    private val callback: ResponseCallback<Unit>
) : Function1<Unit, Unit> {

    /**
     * The Unit argument carries no data; it is forwarded only to fit ResponseCallback<Unit>.
     */
    override fun invoke(unit: Unit) {
        callback.onSuccess(unit)
    }
}
