/*
 * Holds one serializable way element: its required coordinate geometry plus an id, role, node ids,
 * tags and bounds.
 */
package com.dortelor.dsko.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only geometry lacks a default, so input missing the other fields still decodes; the serial name
 * "way" identifies this Element subclass.
 */
@Serializable
@SerialName("way")
data class Way(
    val id: String = "none",
    val geometry: List<Coordinate>,
    @Contextual val role: String = "",
    @Contextual val nodes: List<String> = emptyList(),
    @Contextual val tags: Map<String, String> = emptyMap(),
    @Contextual val bounds: Bounds? = null
): Element()
