/*
 * Function object that passes each ApiError, unchanged, to a reward-item ResultCallback's onError.
 */
package app.callbacks

import com.teltatix.app.network.model.response.RewardItemResponse

class RewardItemErrorHandler(private val callback: ResultCallback<RewardItemResponse>) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        callback.onError(error)
    }
}
