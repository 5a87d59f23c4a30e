/*
 * Serializable pairing of an optional significance and place, each defaulted when absent.
 */
package com.dortelor.koretimeline

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val significance: Significance? = Significance.none,
    val place: Place? = Place(null, emptyList())
)
