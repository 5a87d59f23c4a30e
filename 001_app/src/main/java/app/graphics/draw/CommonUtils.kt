/*
 * Static helpers on a companion object, marked @JvmStatic so Java can call them without an
 * instance. They cover null and empty-string checks that throw, an alpha modifier, unwrapping a
 * Result failure, fixed lookup tables from label strings to values, and lowercase hex encoding. No
 * helper reads or writes shared state, so they can be called in any order. The file-level Suppress
 * lets this code name Result.Failure, which the Kotlin standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics.draw

import android.text.TextUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

class CommonUtils {

    companion object {
        @JvmField
        val INSTANCE: CommonUtils = CommonUtils()

        @JvmField
        val OTHER_INSTANCE: CommonUtils = CommonUtils()

        /**
         * Throws NullPointerException with a fixed message for null; any non-null value passes.
         */
        @JvmStatic
        fun checkNotNull(reference: Any?) {
            if (reference == null) {
                throw NullPointerException("null reference")
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * The message comes first and the checked string second; TextUtils.isEmpty treats null and
         * "" alike, so both throw.
         */
        @JvmStatic
        fun checkNotEmpty(error: String?, string: String?) {
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(error)
            }
        }

        /**
         * Only exactly 1.0f returns the modifier unchanged; any other value, including 0, adds a
         * clipping graphics layer.
         */
        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier =
            if (alpha != 1.0f) modifier.graphicsLayer(alpha = alpha, clip = true) else modifier

        /**
         * Takes Any? so it can receive a boxed Result; anything that is not a Result.Failure
         * returns normally.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is Result.Failure) {
                throw result.exception
            }
        }

        @JvmStatic
        internal fun failure(exception: Throwable): Result.Failure = Result.Failure(exception)

        /**
         * Any code not listed falls back to the same "NON_LOYAL" as LOCATRNL.
         */
        @JvmStatic
        fun loyaltyStatus(type: String): String = when (type) {
            "LOCATRL", "LOCATRBLM" -> "LOYAL"
            "LOCATXP" -> "EXPRESS"
            "LOCATRNL" -> "NON_LOYAL"
            else -> "NON_LOYAL"
        }

        /**
         * Exact string match only; an unknown label, including "", yields "7".
         */
        @JvmStatic
        fun dayToCode(day: String): String = when (day) {
            "7 Hari" -> "7"
            "14 Hari" -> "14"
            "30 Hari" -> "30"
            else -> "7"
        }

        /**
         * Unmatched labels default to "5000000", the same as "5 Juta".
         */
        @JvmStatic
        fun amountToValue(amount: String): String = when (amount) {
            "3 Juta" -> "3000000"
            "5 Juta" -> "5000000"
            "10 Juta" -> "10000000"
            "20 Juta" -> "20000000"
            else -> "5000000"
        }

        /**
         * Keys have the form count:unit; any key not listed, such as "1:m", yields "30 Hari".
         */
        @JvmStatic
        fun tenorToLabel(tenor: String): String = when (tenor) {
            "1:d" -> "1 Hari"
            "2:d" -> "2 Hari"
            "2:m" -> "2 Bulan"
            "3:d" -> "3 Hari"
            "3:m" -> "3 Bulan"
            "4:d" -> "4 Hari"
            "4:m" -> "4 Bulan"
            "5:m" -> "5 Bulan"
            "6:m" -> "6 Bulan"
            "7:d" -> "7 Hari"
            "14:d" -> "14 Hari"
            else -> "30 Hari"
        }

        // Lowercase hexadecimal encoding, two characters per byte.
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val length = bytes.size
            // Two characters per byte, so the builder never needs to grow.
            val builder = StringBuilder(length + length)
            for (i in 0 until length) {
                // Masking turns the signed byte into 0..255, so -1 becomes 255 and encodes as
                // "ff".
                val value = bytes[i].toInt() and 0xff
                builder.append("0123456789abcdef"[value shr 4])
                builder.append("0123456789abcdef"[value and 0xf])
            }
            return builder.toString()
        }
    }
}
