package com.teltatix.app.network

import callbacks.ApiError
import supplier.SupplierSubmitCallback

/**
 * Wraps the callback as a function type so errors pass through unchanged.
 */
internal class SubmitSuppliersForMerchantErrorHandler(
    private val callback: SupplierSubmitCallback
) : (ApiError) -> Unit {

    override fun invoke(p1: ApiError) {
        callback.onError(p1)
    }
}
