package com.teltatix.app.network

import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse
import supplier.SupplierSubmitCallback

/**
 * Forwards the MerchantProfileUpdateResponse to SupplierSubmitCallback.onSuccess unchanged, with
 * no checks.
 */
internal class SubmitSuppliersForMerchantOnSuccess(
    private val callback: SupplierSubmitCallback
) : (MerchantProfileUpdateResponse) -> Unit {
    override fun invoke(response: MerchantProfileUpdateResponse) = callback.onSuccess(response)
}
