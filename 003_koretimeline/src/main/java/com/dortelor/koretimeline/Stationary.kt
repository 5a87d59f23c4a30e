/*
 * Serializable Event subtype carrying an optional location and address, encoded under the name
 * Stationary so polymorphic decoding can tell it apart.
 */
package com.dortelor.koretimeline

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An omitted duration becomes NaN rather than null, and end and duration stay mutable after
 * construction.
 */
@Serializable
@SerialName("Stationary")
data class Stationary(
    override val start: String?,
    override var end: String? = null,

    override val event_id: String,
    val location: Location? = null,
    val address: Address? = null,
    override var duration: Double? = Double.NaN
) : Event()
