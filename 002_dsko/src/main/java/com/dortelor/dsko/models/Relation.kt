/*
 * Relation element decoded polymorphically under type name "relation", carrying tags, member ways
 * and bounds.
 */
package com.dortelor.dsko.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("relation")
data class Relation(
    val id: String,
    val tags: Map<String, String>,
    val members: List<Way>,
    val bounds: Bounds,
): Element()
