/*
 * Holds a paged list of banner entries, with the paging details in Metadata and each entry in
 * DataItem. Every property is nullable and defaults to null, so any value that is not supplied
 * stays null.
 */
package com.teltatix.app.network.model.response

data class BannerBridaBexResponse (
    val metadata: Metadata? = null,
    val data: MutableList<DataItem?>? = null
) {
    data class Metadata (
        val last: Boolean? = null,
        val size: Int? = null,
        val totalPages: Int? = null,
        val page: Int? = null,
        val first: Boolean? = null,
        val totalElements: Int? = null
    )

    /**
     * The start and end dates are kept as plain strings and nothing here parses them, while
     * whatsAppContent is typed Any.
     */
    data class DataItem (
        val image: String? = null,
        val bannerType: String? = null,
        val endDate: String? = null,
        val whatsAppContent: Any? = null,
        val url: String? = null,
        val name: String? = null,
        val id: String? = null,
        val contentType: String? = null,
        val startDate: String? = null,
        val order: Int? = null
    )
}
