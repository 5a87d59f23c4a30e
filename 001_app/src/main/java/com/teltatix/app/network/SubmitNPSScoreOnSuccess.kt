/*
 * Adapts a ResultCallback of NpsScoreResponse into a function that passes each successful
 * NpsScoreResponse to onSuccess unchanged.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.NpsScoreResponse
import app.callbacks.ResultCallback

internal class SubmitNPSScoreOnSuccess(
    private val callback: ResultCallback<NpsScoreResponse>
) : (NpsScoreResponse) -> Unit {
    override fun invoke(response: NpsScoreResponse) = callback.onSuccess(response)
}
