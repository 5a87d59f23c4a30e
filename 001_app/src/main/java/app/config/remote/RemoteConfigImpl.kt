/*
 * Implements GeoLocationRepository on top of FirebaseRemoteConfig. Each public member builds a new
 * cold flow for one key through observeKey, then wraps it in a typed flow (Int, String, Boolean or
 * parsed config). When fetched is true, observeKey sends the stored value right away. Otherwise it
 * starts fetchAndActivate, and a TaskCompleteListener runs FetchRemoteValueAction once the task
 * completes. Each flow stays open until it is cancelled or closed, buffers without limit, and runs
 * upstream on the IO dispatcher.
 */
package app.config.remote

import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import app.geolocation3.GeoLocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import logging.AppLog

class RemoteConfigImpl(
    val remoteConfig: FirebaseRemoteConfig
) : GeoLocationRepository {

    var fetched: Boolean = false

    private val tag: String = RemoteConfigImpl::class.simpleName.toString()

    /**
     * A getter, so every read builds a new flow, and while fetched is false each collection starts
     * its own fetch.
     */
    override val forceUpdateMinVersion: IntConfigFlow get() {
        val valueFlow = observeKey("force_update_min_version")
        // The default 0 is used when the value will not parse as a long, before it is narrowed to
        // Int.
        return IntConfigFlow(LongConfigFlow(valueFlow, this@RemoteConfigImpl, 0L))
    }

    override val forceUpdateMessage: StringConfigFlow get() {
        val valueFlow = observeKey("force_update_message")
        return StringConfigFlow(valueFlow, this@RemoteConfigImpl)
    }

    override fun booleanFlag(key: String?, defaultValue: Boolean): BooleanConfigFlow {
        val valueFlow = observeKey(key.orEmpty())
        return BooleanConfigFlow(valueFlow, this@RemoteConfigImpl, defaultValue)
    }

    override fun buildLocationConfig(entry: GeoLocationConfigEntry): ParsedConfigFlow {
        val valueFlow = observeKey("location_config")
        return ParsedConfigFlow(valueFlow, this@RemoteConfigImpl, entry)
    }

    // Sends the value right away once fetched, otherwise fetches and activates first
    private fun observeKey(key: String): Flow<FirebaseRemoteConfigValue> = callbackFlow {
        if (fetched) {
            trySend(remoteConfig.getValue(key))
                .onFailure { error ->
                    close(error)
                    AppLog.setTag(tag)
                    AppLog.error(error)
                }
        } else {
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(TaskCompleteListener(this@RemoteConfigImpl, FetchRemoteValueAction(this, this@RemoteConfigImpl, key)::fetchValue, this))
        }

        // callbackFlow requires awaitClose; without it the block would return and the flow would
        // fail before the async listener can send.
        awaitClose()
    }
        .buffer(Channel.UNLIMITED)
        .flowOn(Dispatchers.IO)
}
