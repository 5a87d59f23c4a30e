package app.completion

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

internal class RemoteConfigImpl(
  @JvmField val client: FirebaseRemoteConfig,
) : ConfigBoolSource {

    // When set, the value is read right away instead of after the client completes its request.
    @JvmField var initialized = false

    override fun observeBool(key: String): ConfigBoolFlow {
        // initialized is read each time the flow is collected, not when this method is called.
        val upstream = callbackFlow {
            when {
                initialized -> trySend(client.getValue(key)).onFailure { close(it) }
                else -> client.ensureInitialized().addOnCompleteListener(
                    RetryOnCompleteListener(this@RemoteConfigImpl, this) {
                        // A rejected send closes the flow with that failure.
                        trySend(client.getValue(key)).onFailure { close(it) }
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
              .flowOn(Dispatchers.IO),
            impl = this@RemoteConfigImpl,
        )
    }
}
