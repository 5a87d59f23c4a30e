package app.completion

import app.onboarding.t_2
import c00.s0_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import lu.f_2

internal class RemoteConfigImpl(
  val client: f_2,
) : ConfigBoolSource {

    // When set, the value is read right away instead of after the client completes its request.
    var cachedOnly = false

    override fun observeBool(key: String): ConfigBoolFlow {
        // cachedOnly is read each time the flow is collected, not when this method is called.
        val upstream = callbackFlow {
            when {
                cachedOnly -> trySend(t_2.i(client, key)).onFailure { close(it) }
                else -> client.a().b(
                    RetryOnCompleteListener(this@RemoteConfigImpl) {
                        // A rejected send closes the flow with that failure.
                        trySend(t_2.i(client, key)).onFailure { close(it) }
                    }
                )
            }
            // Keeps the producer open after its single emission; callbackFlow fails if the block
            // simply returns.
            awaitClose()
        }
        return ConfigBoolFlow(
            upstream
              .buffer(Channel.UNLIMITED)
              .flowOn(s0_2.b),
            impl = this@RemoteConfigImpl,
        )
    }
}
