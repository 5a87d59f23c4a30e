/*
 * Reads the current value for key from the owner's remote config and pushes it into a
 * callback-flow producer without suspending.
 */
package app.config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.coroutines.channels.ProducerScope

internal class FetchRemoteValueAction(
    private val producer: ProducerScope<FirebaseRemoteConfigValue>,
    private val owner: RemoteConfigImpl,
    private val key: String
) {

    fun fetchValue() {
        val value: FirebaseRemoteConfigValue = owner.remoteConfig.getValue(key)
        val result = producer.trySend(value)
        // If the send is refused, the producer is closed with the cause carried by the failed
        // result.
        if (result.isFailure) {
            producer.close(result.exceptionOrNull())
        }
    }
}
