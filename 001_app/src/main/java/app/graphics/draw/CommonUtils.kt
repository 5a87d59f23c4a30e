@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics.draw

import android.text.TextUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import ip.Flags
import ip.FlagsHolder
import nz.TypeCheckerState
import qz.i_2
import up.ProviderRegistry
import up.ValueProvider

class CommonUtils : ValueProvider {

    override fun get(): Any {
        val providers = ProviderRegistry.providers
        return (FlagsHolder.INSTANCE.supplier.get() as Flags).value()
    }

    companion object {
        @JvmField
        val INSTANCE: CommonUtils = CommonUtils()

        @JvmField
        val OTHER_INSTANCE: CommonUtils = CommonUtils()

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

        @JvmStatic
        fun checkNotEmpty(error: String?, string: String?) {
            // TextUtils.isEmpty is true for null as well as "", so both throw.
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(error)
            }
        }

        /**
         * An alpha of exactly 1.0 returns the modifier unchanged and adds no layer; any other
         * value adds a clipping layer.
         */
        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier =
            if (alpha != 1.0f) modifier.graphicsLayer(alpha = alpha, clip = true) else modifier

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // Rethrows the stored exception. Any other value, including null, returns normally.
            if (result is Result.Failure) {
                throw result.exception
            }
        }

        @JvmStatic
        fun failure(exception: Throwable): Result.Failure = Result.Failure(exception)

        @JvmStatic
        fun loyaltyStatus(type: String): String = when (type) {
            "LOCATRL", "LOCATRBLM" -> "LOYAL"
            "LOCATXP" -> "EXPRESS"
            "LOCATRNL" -> "NON_LOYAL"
            else -> "NON_LOYAL"
        }

        @JvmStatic
        fun dayToCode(day: String): String = when (day) {
            "7 Hari" -> "7"
            "14 Hari" -> "14"
            "30 Hari" -> "30"
            else -> "7"
        }

        /**
         * Any unlisted amount falls back to "5000000".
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
         * Keys are "count:unit", where d becomes "Hari" and m becomes "Bulan". Any unlisted key,
         * including "30:d", gives "30 Hari".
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
            val builder = StringBuilder(length + length)
            for (i in 0 until length) {
                // Masking makes a negative byte such as -1 read as 255, so it encodes as "ff"
                // instead of using a negative index.
                val value = bytes[i].toInt() and 0xff
                builder.append("0123456789abcdef"[value shr 4])
                builder.append("0123456789abcdef"[value and 0xf])
            }
            return builder.toString()
        }

        // Walks the supertypes breadth-first until one matches the non-null check.
        @JvmStatic
        fun hasNonNullSupertypes(
            state: TypeCheckerState,
            type: i_2,
            supertypesPolicy: TypeCheckerState.SupertypesPolicy
        ): Boolean {
            val context = state.c
            // A type that passes the check itself returns before state.c() is called, so state.a()
            // is not called on this path either.
            if (context.c0(type) && !context.C(type) || context.M(type)) {
                return true
            }
            state.c()
            val deque = state.g!!
            val visited = state.h!!
            deque.push(type)
            while (deque.isNotEmpty()) {
                // Stops runaway hierarchies: once more than 1000 distinct types are visited, this
                // throws and lists every one of them.
                if (visited.size > 1000) {
                    throw IllegalStateException(
                        "Too many supertypes for type: $type. Supertypes = ${visited.joinToString()}"
                    )
                }
                val current = deque.pop()
                // A type already seen is skipped, so shared ancestors and cycles are expanded only
                // once.
                if (!visited.add(current)) {
                    continue
                }
                // A type for which context.C holds is still marked visited, but its supertypes are
                // not followed.
                val policy = if (context.C(current)) TypeCheckerState.SupertypesPolicy.None else supertypesPolicy
                if (policy == TypeCheckerState.SupertypesPolicy.None) {
                    continue
                }
                val supertypeContext = state.c
                for (supertype in supertypeContext.F(supertypeContext.c(current))) {
                    val next = policy.a(state, supertype)
                    if (context.c0(next) && !context.C(next) || context.M(next)) {
                        // After state.c(), both normal exits call state.a(): this early match and
                        // the empty queue below.
                        state.a()
                        return true
                    }
                    deque.add(next)
                }
            }
            state.a()
            return false
        }
    }
}
