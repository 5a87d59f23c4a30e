package app.clicklisteners

import app.remoteconfig.RemoteConfigHolder
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodCollectJob(val activity: PaymentMethodOnlineOrderActivity) {
    // Keeps the activity's flag in step with the remote "feature_bridabex" value
    suspend fun invokeSuspend() {
        // Throws if the graph injected no RemoteConfigHolder.
        val remoteConfigHolder = activity.remoteConfigHelper as RemoteConfigHolder
        val result = remoteConfigHolder.remoteConfig.booleanFlag("feature_bridabex", false)
        // Suspends while the flow keeps emitting; each value overwrites isBridaBexEligible.
        result.collect(FlagCollector(this.activity))
    }

    class FlagCollector(val activity: PaymentMethodOnlineOrderActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.isBridaBexEligible = value
        }
    }
}
