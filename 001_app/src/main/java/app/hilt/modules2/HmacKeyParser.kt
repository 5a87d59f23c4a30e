/*
 * Reads a serialized HMAC key record and builds a key object from it; the file also holds a
 * set-union helper and a table of lottie attribute ids. The parser first checks the type URL and
 * then decodes serialization.c into a format record. It rejects any version but 0 and maps the
 * hash and output-prefix enum numbers to constants. It builds the parameters with v9_2 and then
 * the key with q9_2. Inside the try block, zzadn and IllegalArgumentException both come back as
 * GeneralSecurityException.
 */
package app.hilt.modules2

import android.graphics.Point
import android.view.View
import com.teltatix.app.R
import com.teltatix.app.network.model.TransactionUnitQuantity
import com.teltatix.app.network.model.order.OnlineOrderEntity
import com.teltatix.app.network.model.response.TransactionRecordById
import com.google.android.gms.internal.firebase_auth_api.zzadn
import fp.f8_2
import fp.mf
import fp.nc_2
import fp.nf_2
import fp.q9_2
import fp.s0_2
import fp.v3
import fp.v9_2
import fp.w9_2
import fp.x9
import fp.xd_2
import fp.y9_2
import fp.z8_2
import gz.i_2
import ip.la_2
import up.g0_2
import ww.s_2
import wy.e_2
import java.security.GeneralSecurityException

class HmacKeyParser : f8_2, g0_2 {
    override fun zza(): Any = la_2.x.zza().j().toInt()

    /**
     * Parses an HMAC key from its proto serialization.
     */
    @Throws(GeneralSecurityException::class)
    override fun a(serialization: z8_2): v3 {
        // This check runs before the try block, so a wrong URL reaches the caller as
        // IllegalArgumentException and is not wrapped.
        if (serialization.a != "type" + ".googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to HmacParameters.parseParameters"
            )
        }

        try {
            val format =
                nc_2.z(serialization.c, s0_2.b)

            // Only version 0 passes; any other version stops parsing before a builder is made.
            if (format.v() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            val keyBuilder =
                v9_2()
            keyBuilder.a =
                format.B().c()
            keyBuilder.b = format.A().v()
            // The hash type arrives as an enum number
            val outerHashType: w9_2 =
                when (format.A().A()) {
                    // Only the five numbers listed are accepted; any other number, such as 0, goes
                    // to the else branch and fails, and the number appears in the message.
                    7 -> w9_2.c
                    3 -> w9_2.b
                    5 -> w9_2.d
                    4 -> w9_2.e
                    6 -> w9_2.f
                    else ->
                        throw GeneralSecurityException(
                            ("Unable to parse HashType: "
                                    + d1.b_2.i(format.A().A()))
                        )
                }
            keyBuilder.c = outerHashType

            // Output-prefix numbers 1 to 4 each map to one x9 constant, and any other number is
            // rejected.
            keyBuilder.d =
                when (v.g_2.c(serialization.e)) {
                    4 -> x9.c
                    1 -> x9.b
                    3 -> x9.e
                    2 -> x9.d

                    else -> throw GeneralSecurityException(
                        "Unable to parse OutputPrefixType: " + xd_2.a(serialization.e)
                    )
                }

            // The parameters are built first because the key builder below takes them as its first
            // field.
            val params: y9_2 = keyBuilder.a()

            val builder =
                q9_2()
            builder.a = params

            val keyValue: ByteArray = format.B().C()
            builder.b =
                nf_2(mf.a(keyValue))
            builder.c = serialization.f
            return builder.a()
        } catch (e: zzadn) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    /**
     * The two fields are separate objects, but the class has no fields, so neither holds state the
     * other could see.
     */
    companion object
    {
        /** Shared instances of [HmacKeyParser]. */
        @JvmField
        val instance = HmacKeyParser()

        @JvmField
        val supplier = HmacKeyParser()
    }
}

/** Returns null as soon as one item has no set. */
fun unionOfSets(iterable: Iterable<i_2>): HashSet<e_2>? {
    // An empty iterable yields this empty set, not null.
    val set = HashSet<e_2>()
    for (item in iterable) {
        // One null result drops whatever has been gathered so far and makes the whole call return
        // null.
        val names = item.f() ?: return null
        s_2.T(names, set)
    }
    return set
}

/**
 * These are resource attribute ids for the lottie_ attributes, kept in this fixed order.
 */
val lottieAttributes = intArrayOf(
    R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition,
    R.attr.lottie_clipToCompositionBounds, R.attr.lottie_colorFilter,
    R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName,
    R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop,
    R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode,
    R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed, R.attr.lottie_url
)
