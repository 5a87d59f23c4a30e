/*
 * Hour and minute, unchecked; makeLocalAtTime joins it to a date.
 */
package com.dortelor.koretimeline.util

import kotlinx.serialization.Serializable

@Serializable
data class Time(
    val hour: Int,
    val minute: Int
)
