package com.teltatix.app.core.common.domain.config.models

import serialization.JsonField

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor; the defaults mean
 * inactive with empty text.
 */
data class MaintenanceResponse(
    @JsonField("isActive")
    var isActive:Boolean = false,
    @JsonField("title")
    var title:String = "",
    @JsonField("message")
    var message:String = ""
)
