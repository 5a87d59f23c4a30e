/*
 * Runs a single-consumer actor: a coroutine launched in the given scope drains a rendezvous
 * channel and hands each value to the subclass's handleValue, one at a time. close sends the
 * UNINITIALIZED sentinel and suspends until shutdown has run cleanup, closed the channel and
 * completed the deferred. Shutdown also runs when the flow completes for any other reason.
 */
package app.multicast

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class StoreRealActor<T>(scope: CoroutineScope) {
    private val channel = Channel<Any>(Channel.RENDEZVOUS)
    private val state = CompletableDeferred<Unit>()
    private val closed = AtomicBoolean(false)

    init {
        scope.launch { 
            channel.consumeAsFlow()
                .onEach { value ->
                    if (value === UNINITIALIZED) {
                        shutdown(this@StoreRealActor)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        handleValue(value as T)
                    }
                }
                .onCompletion {
                    shutdown(this@StoreRealActor)
                }
                .collect()
        }
    }

    suspend fun close() {
        channel.send(UNINITIALIZED)
        state.await()
    }

    abstract suspend fun handleValue(value: T)

    abstract fun cleanup()

    companion object {
        val UNINITIALIZED = Any()

        private fun shutdown(actor: StoreRealActor<*>) {
            // compareAndSet lets only the first caller, either the sentinel or onCompletion, run
            // cleanup, so cleanup runs at most once. The finally block still closes the channel
            // and completes state if cleanup throws, so close() never stays suspended on that
            // failure.
            if (actor.closed.compareAndSet(false, true)) {
                try {
                    actor.cleanup()
                } finally {
                    actor.channel.close()
                    actor.state.complete(Unit)
                }
            }
        }
    }
}
