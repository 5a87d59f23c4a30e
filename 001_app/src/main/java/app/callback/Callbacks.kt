package app.callback

/**
 * Lifecycle hooks around an operation; onError passes no cause to the implementer.
 */
interface Callbacks {
    fun onStart()
    fun onFinish()
    fun onError()
}
