/*
 * Force-update data: message text, minimum version code and required flag.
 */
package com.teltatix.app.core.common.domain.config.models

data class ForceUpdateInfo(
    val message: String,
    val minVersionCode: Int,
    val isRequired: Boolean
)
