package app.callbacks

import com.teltatix.app.network.model.response.RewardItemResponse

/**
 * Adapts a reward item result callback into a function over RewardItemResponse, passing each
 * response to its onSuccess.
 */
class RewardItemSuccessCallback(callback: ResultCallback<RewardItemResponse>) : (RewardItemResponse) -> Unit {
    @JvmField
    val callback: ResultCallback<RewardItemResponse> = callback

    override fun invoke(response: RewardItemResponse) {
        callback.onSuccess(response)
    }
}
