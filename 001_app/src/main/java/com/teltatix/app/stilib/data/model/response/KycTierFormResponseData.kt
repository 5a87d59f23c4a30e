/*
 * Wraps a list of KYC tier forms under a single data field.
 */
package com.teltatix.app.stilib.data.model.response

data class KycTierFormResponseData(
    var data: ArrayList<KycTierFormResponse>
)
