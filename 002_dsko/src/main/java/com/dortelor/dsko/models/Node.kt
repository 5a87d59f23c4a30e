/*
 * Holds an id, latitude, longitude and string tags as a serializable Element.
 */
package com.dortelor.dsko.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic serialization tags this class with the name "node".
 */
@Serializable
@SerialName("node")
data class Node(
    val id: String, val lat: Double, val lon: Double, val tags: Map<String, String>
) : Element()
