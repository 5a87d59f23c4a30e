/*
 * Exposes remote config values as flows that fall back to a default when reading the value throws.
 * Each getter opens a flow for one key and maps the raw value through a typed accessor. While the
 * shared fetched flag is false, a new flow first runs fetchConfigs and emits only once it
 * completes; after that, flows emit straight away.
 */
package com.teltatix.app.core.common.data.config.implementation

import e9.RemoteConfigSource
import uq.d_2
import uq.g_2
import uq.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import om.m_2

class RemoteConfigImpl(
    private val remoteConfig: g_2
) : RemoteConfigSource {

    private var fetched = false

    override fun getString(): Flow<String> =
        observeValue("force_update_message")
            .map { runCatching { it.c() }.getOrDefault("") }

    override fun getBool(key: String, defaultValue: Boolean): Flow<Boolean> =
        observeValue(key)
            .map { runCatching { it.d() }.getOrDefault(defaultValue) }

    override fun getInt(): Flow<Int> =
        observeValue("force_update_min_version")
            .map { runCatching { it.a() }.getOrDefault(0L) }
            .map { it.toInt() }

    /**
     * Emits at most one value, then stays open until the collector cancels.
     */
    private fun observeValue(key: String): Flow<j_2> = callbackFlow {
        if (fetched) {
            val result = trySend(remoteConfig.h.e(key))
            // A failed send ends the flow with the send's exception.
            if (result.isFailure) close(result.exceptionOrNull())
        } else {
            fetchConfigs {
                val result = trySend(remoteConfig.h.e(key))
                if (result.isFailure) close(result.exceptionOrNull())
            }
        }
        // Without awaitClose, callbackFlow throws when this block returns.
        awaitClose()
    }
        .buffer(Channel.UNLIMITED)
        .flowOn(Dispatchers.IO)

    // Waits until the remote config caches and installation data are loaded, then runs the action.
    private fun fetchConfigs(action: () -> Unit) {
        val firstConfigTask = remoteConfig.e.b()
        val secondConfigTask = remoteConfig.f.b()
        val thirdConfigTask = remoteConfig.d.b()
        val callResultTask = m_2.c(remoteConfig.c) { remoteConfig.c() }
        m_2.g(
            firstConfigTask,
            secondConfigTask,
            thirdConfigTask,
            callResultTask,
            remoteConfig.j.getId(),
            remoteConfig.j.a()
        )
            .g(remoteConfig.c, d_2(callResultTask))
            .b {
                // Set before the action, so flows started later skip the fetch.
                fetched = true
                action()
            }
    }
}
