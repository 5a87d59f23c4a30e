/*
 * Wraps a ResultCallback of MerchantProfileUpdateResponse as a (MerchantProfileUpdateResponse) ->
 * Unit function, handing each successful response to onSuccess unchanged.
 */
package com.teltatix.app.network

import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse
import app.callbacks.ResultCallback

internal class SubmitSuppliersForMerchantOnSuccess(
    private val callback: ResultCallback<MerchantProfileUpdateResponse>
) : (MerchantProfileUpdateResponse) -> Unit {
    override fun invoke(response: MerchantProfileUpdateResponse) = callback.onSuccess(response)
}
