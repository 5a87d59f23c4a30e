package com.teltatix.app.network.model.response

/**
 * One page of the promos list: the promos in data, the page count in metadata.
 */
data class PromoMetaBridaBexResponse(
    val metadata: Metadata? = null,
    val data: List<PromoMeta>? = null
) {
    data class Metadata(val totalPages: Int? = null)

    /**
     * endDate is "yyyy-MM-dd"; backgroundColor is a colour string such as "#RRGGBB".
     */
    data class PromoMeta(
        val id: String? = null,
        val name: String? = null,
        val image: String? = null,
        val endDate: String? = null,
        val backgroundColor: String? = null,
        val minTrxAmount: Double = 0.0
    )
}
