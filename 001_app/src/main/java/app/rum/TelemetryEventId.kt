package app.rum

import enums.EnumOrdinals
import telemetrytype.TelemetryTypeNames

data class TelemetryEventId(
    val type: Int,
    val message: String,
    val kind: String?
) {
    // The type is an enum constant stored as an int: hashing uses its ordinal, text uses its name
    override fun hashCode(): Int {
        // E.g. ordinal 2, message hash 5: (2*31+5)*31 = 2077, plus kind's hash or 0.
        val result = (EnumOrdinals.ordinal(type) * 31 + message.hashCode()) * 31
        return result + (kind?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TelemetryEventId(type=" + TelemetryTypeNames.nameOf(type) + ", message=" + message + ", kind=" + kind + ")"
}
