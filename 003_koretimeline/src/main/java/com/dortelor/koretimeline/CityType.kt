/*
 * Lists city categories, with getEnum turning a name into its constant.
 */
package com.dortelor.koretimeline

/**
 * Enum to represent a city type
 */
enum class CityType {
    CITY,
    TOWN,
    RURAL,
    UNKNOWN;

    companion object {
        /**
         * The name must match exactly, including case, so "town" falls through to UNKNOWN.
         */
        fun getEnum(name: String): CityType {
            try {
                return valueOf(name)
            } catch (e: Exception) {
            }
            return UNKNOWN
        }
    }
}
