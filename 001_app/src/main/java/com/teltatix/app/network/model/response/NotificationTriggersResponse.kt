/*
 * Models a list of notification trigger items that may nest timing settings; every property is
 * nullable and defaults to null, and list entries may themselves be null.
 */
package com.teltatix.app.network.model.response

data class NotificationTriggersResponse(
    val data: List<DataItem?>? = null,
){

    data class DataItem(
        val timing: Timing? = null,
        val startTime: String? = null,
        val type: String? = null,
        val notify: Boolean? = null,
        val url: String? = null
    ) {
        data class Timing(
            val mode: String? = null,
            val specificTime: List<String?>? = null,
            val count: Int? = null,
            val interval: Int? = null,
            val repeatDaily: Boolean? = null
        )
    }
}
