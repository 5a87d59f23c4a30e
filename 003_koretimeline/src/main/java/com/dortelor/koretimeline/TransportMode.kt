/*
 * Lists transport modes and maps a name string to one of them.
 */
package com.dortelor.koretimeline

enum class TransportMode {
    car,
    bus,
    train,
    biking,
    walking,
    running,
    tram,
    ferry,
    flight,
    idle,
    insufficient_data,
    vehicle,
    rail,
    unknown;

    companion object {
        /**
         * The name must match a constant exactly, case included; any other name returns unknown
         * rather than throwing.
         */
        fun getEnum(name: String): TransportMode {
            return try {
                TransportMode.valueOf(name)
            } catch (e: Exception) {
                unknown
            }
        }
    }
}
