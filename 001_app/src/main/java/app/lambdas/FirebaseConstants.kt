/*
 * Holds two same-length arrays of 15 entries in which index i of the names matches index i of the
 * short keys. Numeric helpers for rounding to multiples of five and for rearranging bits sit
 * alongside them.
 */
package app.lambdas

import kotlin.math.ceil
import kotlin.math.roundToInt

object FirebaseConstants {

    val userPropertyNames = arrayOf(
        "firebase_last_notification", "first_open_time", "first_visit_time",
        "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
        "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
        "ga_session_id", "last_gclid", "session_number", "session_id"
    )

    val userPropertyKeys = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
        "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    /**
     * Above 5 the value is rounded to the nearest multiple of five: 12 becomes 2.4, then 2, then
     * 10, and 13 becomes 2.6, then 3, then 15. At 5 or below it is rounded up instead, so 0.5
     * gives 5 and 0 gives 0.
     */
    fun roundUpToNearestFive(price: Double): Int {
        val roundedValue = if (price > 5) {
            (price / 5).roundToInt()
        } else {
            ceil(price / 5).toInt()
        }
        return roundedValue * 5
    }

    fun shuffleBits(value: Int): Int {
        val lowBits = 0x12492492 and value
        val highBits = 0x24924924 and value
        return (value and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or
            ((lowBits shl 1) and highBits)
    }
}
