/*
 * Success side of the supplier list request: each SuppliersListResponse it receives goes,
 * unchanged, to onSuccess of the wrapped callback.
 */
package com.teltatix.app.network

import app.callbacks.ResultCallback
import com.teltatix.app.network.model.response.SuppliersListResponse

class AwanApiServiceGetAllSuppliers1(private val callback: ResultCallback<SuppliersListResponse>) :
    Function1<SuppliersListResponse, Unit>
{
    override fun invoke(response: SuppliersListResponse) = callback.onSuccess(response)
}
