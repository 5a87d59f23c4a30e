package app.clicklisteners

import app.remoteconfig.RemoteConfigHolder
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodCollectJob(val activity: PaymentMethodOnlineOrderActivity) {
    // Keeps the activity's flag in step with the remote "feature_bridabex" value
    suspend fun invokeSuspend() {
        // Throws ClassCastException if bridaBexPayment is not a RemoteConfigHolder.
        val remoteConfigHolder = activity.bridaBexPayment as RemoteConfigHolder
        val result = remoteConfigHolder.remoteConfig.observeBoolean("feature_bridabex", false)
        // Suspends while the flow keeps emitting; each value overwrites featureEnabled.
        result.collect(FlagCollector(this.activity))
    }

    class FlagCollector(val activity: PaymentMethodOnlineOrderActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.featureEnabled = value
        }
    }
}
