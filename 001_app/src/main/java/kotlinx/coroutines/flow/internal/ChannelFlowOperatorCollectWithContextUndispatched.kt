/*
 * Extension that passes the collector straight to the operator's k.
 */
package kotlinx.coroutines.flow.internal

import w00.d_2

internal suspend fun ChannelFlowOperator<Any, Any>.collectWithContextUndispatched(collector: d_2<Any>) {
    k(collector)
}
