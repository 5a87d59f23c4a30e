/*
 * Wraps a required, non-null list of KycTierFormResponse forms under a data field.
 */
package com.teltatix.app.network.model.kyctier

data class KycTierFormResponseData(
    var data: ArrayList<KycTierFormResponse>
)
