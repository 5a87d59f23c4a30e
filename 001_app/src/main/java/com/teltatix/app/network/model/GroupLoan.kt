/*
 * Maps a group loan record from JSON through Gson. It is not Parcelable, so it must be passed by
 * other means. The status arrives as a plain string and is matched against the companion
 * constants.
 */
package com.teltatix.app.network.model

import com.google.gson.annotations.SerializedName

data class GroupLoan(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("customer_id")
    var adminCustomerId: Int? = 0,
    @SerializedName("partner_agent_id")
    var partnerAgentId: Int? = 0,
    @SerializedName("item_category_id")
    var itemCategoryId: Int? = 0,
    @SerializedName("cash_price")
    var cashPrice: Double? = 0.0,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("partner_id")
    var partnerId: Int? = 0,
    @SerializedName("member_count")
    var memberCount: Int? = 0,
) {
    /**
     * These are the known status strings; any other value from the server matches none of them.
     */
    companion object {
        const val STATUS_IN_PROCESS = "in_process"
        const val STATUS_APPROVED = "approved"
        const val STATUS_REJECTED = "rejected"
    }
}
