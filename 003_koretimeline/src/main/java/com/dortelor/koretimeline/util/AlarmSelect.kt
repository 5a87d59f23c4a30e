/*
 * Weekly alarm repeat choices: single days Monday to Sunday plus daily, weekday and weekend
 * groups.
 */
package com.dortelor.koretimeline.util

import kotlinx.serialization.Serializable

@Serializable
enum class AlarmSelect(ordinal: Int) {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6),
    DAILY(10),
    WEEKDAY(11),
    WEEKEND(12)
}
