package app.config.remote

import config.RemoteConfigValue
import kotlinx.coroutines.channels.ProducerScope
import onboarding.RemoteConfigReader

internal class FetchRemoteValueAction(
    private val producer: ProducerScope<RemoteConfigValue>,
    private val owner: RemoteConfigImpl,
    private val key: String
) {

    /**
     * Sends the key's current value; if the channel rejects it, the producer is closed with that
     * cause.
     */
    fun fetchValue() {
        val value: RemoteConfigValue = RemoteConfigReader.read(owner.remoteConfig, key)
        val result = producer.trySend(value)
        if (result.isFailure) {
            producer.close(result.exceptionOrNull())
        }
    }
}
