package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.ProfileNonBridaBexResponse

/**
 * Forwards the ProfileNonBridaBexResponse to the typed ResponseCallback unchanged, with no
 * validation.
 */
internal class SubmitProfileNonBridaBexUserOnSuccess(
    private val callback: ResultCallback<ProfileNonBridaBexResponse>
) : (ProfileNonBridaBexResponse) -> Unit {
    override fun invoke(response: ProfileNonBridaBexResponse) = callback.onSuccess(response)
}
