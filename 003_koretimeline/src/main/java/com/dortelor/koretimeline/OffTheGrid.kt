/*
 * Serializable Event subtype whose end and duration stay mutable after construction.
 */
package com.dortelor.koretimeline

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("OffTheGrid")
data class OffTheGrid(
    override val start: String?,
    override var end: String? = null,
    override val event_id: String,
    override var duration: Double? = Double.NaN
) : Event()
