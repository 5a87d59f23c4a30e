package com.dortelor.koretimeline

import kotlinx.serialization.Serializable

/**
 * DrivingScores class holds the driving scores; a score that is not set is -1.0.
 */
@Serializable
data class DrivingScores(
    val overall: Double = -1.0,
    val smooth: Double = -1.0,
    val legal: Double = -1.0,
    val anticipative: Double = -1.0,
    val focus: Double = -1.0,
    val mounted: Double = -1.0,
    val hardAcceleration: Double = -1.0,
    val hardEvents: Double = -1.0,
    val hardTurns: Double = -1.0,
    val handheldCalling: Double = -1.0,
    val handsfreeCalling: Double = -1.0,
    val handlingWithoutCalling: Double = -1.0,
    val attention: Double = -1.0,
    val handheldCallingDuration: Double = -1.0,
    val handsfreeCallingDuration: Double = -1.0,
    val handlingWithoutCallingDuration: Double = -1.0,
    val hardBrake: Double = -1.0,
)
