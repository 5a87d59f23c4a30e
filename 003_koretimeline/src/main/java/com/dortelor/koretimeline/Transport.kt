/*
 * Describes one transport leg as a serializable Event, with optional mode, distance and duration.
 */
package com.dortelor.koretimeline

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "Transport" is the type tag used when serializing this class polymorphically as
 * an Event.
 */
@Serializable
@SerialName("Transport")
data class Transport(
    override val start: String?,
    override var end: String? = null,
    override val event_id: String,
    val mode: TransportMode? = TransportMode.unknown,
    val distance: Long? = null,
    val drivingScores: DrivingScores = DrivingScores(),
    override var duration: Double? = Double.NaN
): Event()
