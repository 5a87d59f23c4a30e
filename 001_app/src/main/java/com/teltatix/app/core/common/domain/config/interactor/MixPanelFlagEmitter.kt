/*
 * Adapts a Boolean callback into a FlowCollector, forwarding every collected MixPanel flag value
 * unchanged.
 */
package com.teltatix.app.core.common.domain.config.interactor

import kotlinx.coroutines.flow.FlowCollector

class MixPanelFlagEmitter(private val block: (isEnable: Boolean) -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        block(value)
    }
}
