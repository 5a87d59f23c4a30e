/*
 * Lists event categories and maps attribute ids onto them.
 */
package com.dortelor.koretimeline

enum class EventType {
    ANY,
    STATIONARY,
    TRANSPORT,
    OTG,
    UNKNOWN;

    companion object {

        /**
         * Matching is exact: "transport" gives TRANSPORT, while "TRANSPORT" or any unlisted id
         * gives UNKNOWN.
         */
        fun getEventType(attributeId: String): EventType {
            return when(attributeId) {
                "stationary" -> STATIONARY
                "any" -> ANY
                "otg" -> OTG
                "transport" -> TRANSPORT
                else -> UNKNOWN
            }
        }

    }

}
