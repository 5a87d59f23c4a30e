/*
 * Models a paged holiday reply, where the wrapper holds Data and Data pairs paging Metadata with a
 * list of DataItem entries.
 */
package com.teltatix.app.network.model.response

data class HolidayResponse(
    val data: Data? = null
) {
    data class Data(
        val metadata: Metadata? = null,
        val data: List<DataItem>? = null
    ) {
        data class Metadata(
            val last: Boolean? = null,
            val size: Int? = null,
            val totalPages: Int? = null,
            val page: Int? = null,
            val first: Boolean? = null,
            val totalElements: Int? = null
        )
        /**
         * Each entry keeps its date as a plain string, and forBank is a nullable flag left unset
         * by default.
         */
        data class DataItem(
            val date: String? = null,
            val description: String? = null,
            val id: String? = null,
            val forBank: Boolean? = null
        )
    }
}
