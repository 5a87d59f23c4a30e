/*
 * Success side of the EDC supplier request; it has the same response type and body as
 * AwanApiServiceGetAllSuppliers1 and forwards to onSuccess.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SuppliersListResponse

class AwanApiServiceGetAllSuppliersHasEdc1(private val callback: ResultCallback<SuppliersListResponse>) :
    Function1<SuppliersListResponse, Unit>
{
    override fun invoke(response: SuppliersListResponse) = callback.onSuccess(response)
}
