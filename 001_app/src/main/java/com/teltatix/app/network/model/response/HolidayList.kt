/*
 * Holds a nullable list of holiday strings, which defaults to null rather than an empty list.
 */
package com.teltatix.app.network.model.response

data class HolidayList(
    var holidays: List<String>? = null
)
