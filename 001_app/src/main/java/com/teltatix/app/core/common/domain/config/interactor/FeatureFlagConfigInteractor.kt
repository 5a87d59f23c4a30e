/*
 * Reads three remote Boolean feature flags and hands each collected value to a callback from the
 * caller. Each fetch method launches a coroutine in the given scope, or in a new Dispatchers.IO
 * scope when scope is null. It then collects the flow from RemoteConfigSource.getBool through a
 * small FlowCollector adapter. Because collect suspends until the flow ends, the callback can run
 * once per emitted value.
 */
package com.teltatix.app.core.common.domain.config.interactor

import featureconfig.FeatureFlagConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigSource

class FeatureFlagConfigInteractor(
    private val remoteConfig: RemoteConfigSource
) : FeatureFlagConfig {
    override fun fetchDatadogFlag(scope: CoroutineScope?, block: (isEnable: Boolean) -> Unit) {
        val coroutineScope = scope ?: CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            // Only this fetch passes false as the second argument; the MixPanel and Firebase
            // fetches pass true.
            remoteConfig.getBool("feature_datadog", false).collect(
                DatadogFlagEmitter(block)
            )
        }
    }

    override fun fetchMixPanelFlag(scope: CoroutineScope?, block: (isEnable: Boolean) -> Unit) {
        val coroutineScope = scope ?: CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            remoteConfig.getBool("feature_mixpanel", true).collect(
                MixPanelFlagEmitter(block)
            )
        }
    }

    override fun fetchFirebaseEventFlag(scope: CoroutineScope?, block: (isEnable: Boolean) -> Unit) {
        val coroutineScope = scope ?: CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            remoteConfig.getBool("feature_firebase_event", true).collect(
                FirebaseEventFlagEmitter(block)
            )
        }
    }
}
