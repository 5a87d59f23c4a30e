/*
 * Wraps a nullable array of form ids, which is null unless one is given.
 */
package com.teltatix.app.network.model.kyctier

open class KycTierFormRequest(
    var formIds: Array<String>? = null
)
