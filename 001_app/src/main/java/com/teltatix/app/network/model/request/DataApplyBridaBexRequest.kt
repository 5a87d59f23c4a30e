/*
 * Keeps application fields as mutable companion-object properties, so all code shares one set of
 * values rather than separate instances.
 */
package com.teltatix.app.network.model.request

class DataApplyBridaBexRequest {
    companion object {
        var applicationType: String? = ""
        var creditLimit: Double? = 0.0
        var email: String? = ""
        var facilityType: String? = ""
        var motherName: String? = ""
        var statusSubmit: Boolean? = false
        var tenor: String? = ""
    }
}
