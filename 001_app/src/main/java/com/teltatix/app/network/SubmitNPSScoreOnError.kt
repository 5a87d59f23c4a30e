package com.teltatix.app.network

import callback.ApiError
import nps.OnNpsSubmitted

/**
 * Routes the ApiError to OnNpsSubmitted.onError, and no fallback is applied here.
 */
internal class SubmitNPSScoreOnError(
    private val callback: OnNpsSubmitted
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = callback.onError(error)
}
