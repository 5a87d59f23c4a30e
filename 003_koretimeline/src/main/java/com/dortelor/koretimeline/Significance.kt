/*
 * Enumerates place significance kinds, which getEnum parses from text.
 */
package com.dortelor.koretimeline

enum class Significance {
    home, work, new_, poi, regular, nonregular, none;
    companion object {
        /**
         * The match is exact and case-sensitive, so any unknown name yields none instead of
         * throwing.
         */
        fun getEnum(name: String) = try {
            valueOf(name)
        } catch (e: Exception) {
            none
        }
    }
}
