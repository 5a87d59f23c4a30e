/*
 * Open, non-data holder of form IDs, so equality is by reference.
 */
package com.teltatix.app.stilib.data.model.request

open class KycTierFormRequest(
    var formIds: Array<String>? = null
)
