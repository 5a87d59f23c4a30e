/*
 * Static helpers for Compose code. TitleCard folds a change bit for each parameter into a dirty
 * mask, then either calls x() or builds the card. The state helpers keep a value across calls by
 * storing it through E when f() returns the sentinel n0.i_2.a_2.a. The file also has annotation
 * lookup, a Poly1305 tag routine with little-endian load32/store32, and reflective access to
 * View.setFrame and View.mViewFlags. The reflective lookups cache their results in companion
 * fields shared by all instances, and a missing method or field is never looked up again.
 */
package app.ui2

import app.ui.r2_2
import android.view.View
import com.teltatix.app.R
import e2.z_2
import f00.t0_2
import f00.u0_2
import ip.la_2
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import n0.e0_2
import n0.f3_2
import n0.g3_2
import n0.h2_2
import n0.i3_2
import n0.k3_2
import n0.l3_2
import n0.m3_2
import n0.o1_2
import n0.q0_2
import n0.r3_2
import n0.s0_2
import n0.v1_2
import n0.x0_2
import t1.b0_2
import up.g0_2
import up.i0_2

class ComposeHelpers : g0_2<Any?> {
    override fun zza(): Any {
        i0_2.a
        return la_2.x.zza().t().toInt()
    }

    companion object {
        /**
         * Result of the setFrame lookup; stays null when View has no such method, and setViewFrame
         * then does nothing.
         */
        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Set after the first lookup attempt, including a failed one, so a missing method is not
         * searched for again.
         */
        @JvmField
        var setFrameLookedUp = false

        /**
         * Cached mViewFlags field for setViewFlags; like setFrameMethod it stays null after a
         * failed lookup, and viewFlagsLookedUp stops any retry.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsLookedUp = false

        /**
         * Thirteen attribute ids in a fixed order: two framework ones first, then the app's card
         * attributes.
         */
        @JvmField
        val cardViewStyleable: IntArray = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop
        )

        /**
         * One instance shared through the companion; the reflective caches are companion fields,
         * so they are shared whichever instance is used.
         */
        @JvmField
        val instance = ComposeHelpers()

        /**
         * Title, modifier, color, style and onClick each own a 3-bit slot in dirty, starting at
         * bit 1 (masks 0xe, 0x70, 0x380, 0x1c00, 0xe000). A set defaults bit fills the slot with
         * 0b011. A nonzero slot from the caller is kept as it is. Otherwise the slot becomes 0b010
         * or 0b001, depending on whether K, j or m returns true.
         */
        @JvmStatic
        fun TitleCard(
            changed: Int,
            defaults: Int,
            color: Long,
            composer: n0.i_2,
            modifier: androidx.compose.ui.e_2?,
            style: z_2?,
            title: String,
            onClick: hx.a_2<vw.l_2>?
        ) {
            var cardColor = color
            val restartComposer: n0.j_2 = composer.r(190234579)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (restartComposer.K(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var cardModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.K(modifier)) 32 else 16)
            }
            val colorDefault = defaults and 4
            if (colorDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.j(color)) 256 else 128)
            }
            val styleDefault = defaults and 8
            var cardStyle = style
            if (styleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.K(style)) 2048 else 1024)
            }
            val clickDefault = defaults and 0x10
            var cardOnClick = onClick
            if (clickDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (restartComposer.m(onClick)) 16384 else 8192)
            }
            // Skips only when bit 0 is clear, every slot has its low bit set and its high bit
            // clear, and u() is true. Example: if K(title) is true, 4 is ORed in and slot 0
            // becomes 0b010. Bit 1 is then clear, so 0xb6db and dirty no longer equals 9362 and
            // the card is built.
            if ((0xb6db and dirty) == 9362 && restartComposer.u()) {
                restartComposer.x()
            } else {
                // Default values are filled in only on this branch; on the skip path the passed-in
                // values, possibly null, go to TitleCardRestart unchanged.
                if (modifierDefault != 0) {
                    cardModifier = androidx.compose.ui.e_2.a_2.c
                }
                if (colorDefault != 0) {
                    cardColor = ga.c_2.d
                }
                if (styleDefault != 0) {
                    cardStyle = z_2.F
                }
                if (clickDefault != 0) {
                    cardOnClick = DefaultCardClick.instance
                }
                e0_2.a_5
                val colors: l0.j_2 = ak.r.a(
                    (restartComposer.o(l0.t_2.a_5) as l0.s_2).w(), restartComposer, 32768, 14
                )
                l0.n_2.a(
                    r2_2.h(androidx.compose.foundation.layout.e_2.d(b1.o_2.e(cardModifier, 2, null, 30)), 1),
                    e0.f_2.a(0),
                    colors,
                    null,
                    null,
                    u0.b_2.b(
                        restartComposer,
                        -1845846459,
                        TitleCardContent(cardOnClick, dirty, title, cardColor, cardStyle)
                    ),
                    restartComposer,
                    196608,
                    24
                )
            }
            // When Z() returns a scope, its d gets a TitleCardRestart with the original changed
            // and defaults flags, not dirty, together with the current values.
            val scope: h2_2? = restartComposer.Z()
            if (scope != null) {
                scope.d = TitleCardRestart(changed, defaults, cardColor, cardModifier, cardStyle, title, cardOnClick)
            }
        }

        @JvmStatic
        fun collectAsState(
            flow: f00.f_2<Any?>,
            initial: Any?,
            context: zw.f_2?,
            composer: n0.i_2,
            defaults: Int
        ): o1_2<Any?> {
            composer.e(-606625098)
            var coroutineContext = context
            // Value 2 in defaults replaces context with zw.g_2.w.
            if ((defaults and 2) != 0) {
                coroutineContext = zw.g_2.w
            }
            e0_2.a_5
            val producer = k3_2(coroutineContext, flow, null)
            composer.e(-1703169085)
            composer.e(-492369756)
            var state = composer.f()
            // The state is built from initial only when f() returns the sentinel; later calls
            // reuse the stored state and ignore initial.
            if (state == n0.i_2.a_2.a) {
                state = mutableStateOf(initial)
                composer.E(state)
            }
            composer.I()
            val result = state as o1_2<Any?>
            x0_2.d(flow, coroutineContext, i3_2(producer, result, null), composer)
            composer.I()
            composer.I()
            return result
        }

        @JvmStatic
        fun collectStateFlowAsState(stateFlow: t0_2<Any?>, composer: n0.i_2): o1_2<Any?> {
            composer.e(-1439883919)
            val context = zw.g_2.w
            e0_2.a_5
            val result = collectAsState(stateFlow, stateFlow.value, context, composer, 0)
            composer.I()
            return result
        }

        @JvmStatic
        fun derivedStateObservers(): o0.f_2<s0_2> {
            val threadLocal: m3_2<o0.f_2<s0_2>> = g3_2.b
            var observers = threadLocal.a()
            // Created on the first call that finds threadLocal.a() null and stored with b; later
            // calls return that same object.
            if (observers == null) {
                observers = o0.f_2(arrayOfNulls<s0_2>(0))
                threadLocal.b(observers)
            }
            return observers
        }

        @JvmStatic
        fun derivedStateOf(calculation: hx.a_2<Any?>): q0_2<Any?> {
            g3_2.a
            // Passes a null policy; derivedStateOfWithPolicy lets the caller supply one.
            return q0_2(null, calculation)
        }

        @JvmStatic
        fun derivedStateOfWithPolicy(policy: f3_2<Any?>?, calculation: hx.a_2<Any?>?): q0_2<Any?> {
            g3_2.a
            return q0_2(policy, calculation)
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: wy.c_2): ey.e_2? {
            for (annotation in annotations) {
                if (ey.d_2.a(yo.a_2.b(yo.a_2.a(annotation))).b() == fqName) {
                    return ey.e_2(annotation)
                }
            }
            return null
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ey.e_2> {
            // Presized to the array length and filled in input order.
            val list = ArrayList<ey.e_2>(annotations.size)
            for (annotation in annotations) {
                list.add(ey.e_2(annotation))
            }
            return list
        }

        @JvmStatic
        fun invalidateNodeLayer(node: b0_2) {
            t1.l_2.c(node, 2).p1()
        }

        @JvmStatic
        fun invalidateNodeLayout(node: b0_2) {
            t1.l_2.d(node).F()
        }

        @JvmStatic
        fun mutableStateOfWithPolicy(value: Any?, policy: f3_2<Any?>): v1_2<Any?> {
            n0.b_2.a_5
            return v1_2(value, policy)
        }

        @JvmStatic
        fun mutableStateOf(value: Any?): v1_2<Any?> {
            // Always uses r3_2.a as the policy; mutableStateOfWithPolicy takes any other.
            return mutableStateOfWithPolicy(value, r3_2.a)
        }

        @JvmStatic
        fun rememberUpdatedState(value: Any?, composer: n0.i_2): o1_2<Any?> {
            composer.e(-1058319986)
            e0_2.a_5
            composer.e(-492369756)
            var state = composer.f()
            if (state == n0.i_2.a_2.a) {
                state = mutableStateOf(value)
                composer.E(state)
            }
            composer.I()
            val result = state as o1_2<Any?>
            result.value = value
            composer.I()
            return result
        }

        @JvmStatic
        fun snapshotFlow(block: hx.a_2<Any?>): u0_2<Any?> {
            val producer = l3_2(block, null)
            return u0_2(producer)
        }

        // Poly1305 MAC: 16-byte tag of data under a 32-byte key.
        @JvmStatic
        fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
            // Splits key bytes 0 to 15 into the five 26-bit limbs of r, read at byte offsets 0, 3,
            // 6, 9 and 12 and shifted by 0, 2, 4, 6 and 8 bits. The second masks apply the
            // Poly1305 clamp. A key shorter than 32 bytes makes a later load32 fail with an index
            // error.
            val r0 = load32(0, key) shr 0 and 0x3ffffffL
            val r1 = load32(3, key) shr 2 and 0x3ffffffL and 0x3ffff03L
            val r2 = load32(6, key) shr 4 and 0x3ffffffL and 0x3ffc0ffL
            val r3 = load32(9, key) shr 6 and 0x3ffffffL and 0x3f03fffL
            val r4 = load32(12, key) shr 8 and 0x3ffffffL and 0xfffffL
            // Since 2^130 ≡ 5 modulo 2^130−5, a product that spills past 2^130 folds back times 5;
            // s1 to s4 hold those premultiplied limbs.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            val block = ByteArray(17)
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var h0 = 0L
            var offset = 0
            while (true) {
                val length = data.size
                if (offset >= length) {
                    break
                }
                // Example: 20 bytes of data give one full block with block[16] = 1, which adds
                // 2^128 through limb 4. Then a 4-byte block follows, with block[4] = 1 and bytes 5
                // to 16 zeroed. Empty data skips the loop.
                var blockLength = Math.min(16, length - offset)
                System.arraycopy(data, offset, block, 0, blockLength)
                block[blockLength] = 1
                if (blockLength != 16) {
                    blockLength++
                    Arrays.fill(block, blockLength, 17, 0.toByte())
                }
                val b0 = h0 + (load32(0, block) shr 0 and 0x3ffffffL)
                val b1 = h1 + (load32(3, block) shr 2 and 0x3ffffffL)
                val b2 = h2 + (load32(6, block) shr 4 and 0x3ffffffL)
                val b3 = h3 + (load32(9, block) shr 6 and 0x3ffffffL)
                val b4 = h4 + (load32(12, block) shr 8 and 0x3ffffffL or (block[16].toInt() shl 24).toLong())
                // Computes h·r modulo 2^130−5 from limb products, carrying bits above 26 into the
                // next limb. Limbs near 27 bits and s-values under 2^29 keep every sum well below
                // 2^63.
                val d0 = b4 * s1 + (b3 * s2 + (b2 * s3 + (b1 * s4 + b0 * r0)))
                val d1 = b4 * s2 + (b3 * s3 + (b2 * s4 + (b1 * r0 + b0 * r1))) + (d0 shr 26)
                val d2 = b4 * s3 + (b3 * s4 + (b2 * r0 + (b1 * r1 + b0 * r2))) + (d1 shr 26)
                val d3 = b4 * s4 + (b3 * r0 + (b2 * r1 + (b1 * r2 + b0 * r3))) + (d2 shr 26)
                val d4 = b4 * r0 + (b3 * r1 + (b2 * r2 + (b1 * r3 + b0 * r4))) + (d3 shr 26)
                // The carry out of limb 4 counts multiples of 2^130, so it is multiplied by 5 into
                // limb 0. h1 then absorbs limb 0's carry and may briefly exceed 26 bits.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                h0 = carry and 0x3ffffffL
                offset += 16
                h4 = d4 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h2 = d2 and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }
            // A final carry pass brings every limb to 26 bits, again folding the top carry by 5.
            val f2 = h2 + (h1 shr 26)
            val g2 = f2 and 0x3ffffffL
            val f3 = h3 + (f2 shr 26)
            val g3 = f3 and 0x3ffffffL
            val f4 = h4 + (f3 shr 26)
            val g4 = f4 and 0x3ffffffL
            val f0 = (f4 shr 26) * 5L + h0
            val g0 = f0 and 0x3ffffffL
            val g1 = (h1 and 0x3ffffffL) + (f0 shr 26)
            // t is h + 5 − 2^130, that is h − p; subtracting 67108864 (2^26) from limb 4 removes
            // the 2^130.
            val t0 = g0 + 5L
            val t1 = (t0 shr 26) + g1
            val t2 = g2 + (t1 shr 26)
            val t3 = g3 + (t2 shr 26)
            val t4 = g4 + (t3 shr 26) + -67108864L
            // mask is all ones when t4 is negative, meaning h < p, and then selects g; otherwise
            // the reduced t is taken, with no branch.
            val mask = t4 shr 63
            val notMask = mask.inv()
            val m1 = (t1 and 0x3ffffffL and notMask) or (g1 and mask)
            val m2 = (g2 and mask) or (t2 and 0x3ffffffL and notMask)
            val m3 = (g3 and mask) or (t3 and 0x3ffffffL and notMask)
            // Repacks the limbs into four 32-bit words and adds key bytes 16 to 31, carrying
            // between words. The last carry is masked off, giving addition mod 2^128. With empty
            // data h is 0, so the tag equals key bytes 16 to 31.
            val acc0 = load32(16, key) +
                (((g0 and mask) or (t0 and 0x3ffffffL and notMask) or (m1 shl 26)) and 0xffffffffL)
            val acc1 = load32(20, key) + (((m1 shr 6) or (m2 shl 20)) and 0xffffffffL) + (acc0 shr 32)
            val acc2 = load32(24, key) + (((m3 shl 14) or (m2 shr 12)) and 0xffffffffL) + (acc1 shr 32)
            val keyTail = load32(28, key)
            val mac = ByteArray(16)
            store32(0, acc0 and 0xffffffffL, mac)
            store32(4, acc1 and 0xffffffffL, mac)
            store32(8, acc2 and 0xffffffffL, mac)
            store32(
                12,
                ((((m3 shr 18) or (((g4 and mask) or (t4 and notMask)) shl 8)) and 0xffffffffL) +
                    keyTail + (acc2 shr 32)) and 0xffffffffL,
                mac
            )
            return mac
        }

        @JvmStatic
        fun load32(offset: Int, bytes: ByteArray): Long {
            // Reads four bytes little-endian as an unsigned value; the final mask undoes sign
            // extension. Example: bytes 01 00 00 80 give 0x80000001 = 2147483649, not a negative
            // number.
            val low = (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        @JvmStatic
        fun store32(offset: Int, value: Long, out: ByteArray) {
            // Writes the low 32 bits of value little-endian into out[offset] to out[offset+3];
            // higher bits are dropped.
            var remaining = value
            var i = 0
            while (i < 4) {
                out[offset + i] = (0xffL and remaining).toInt().toByte()
                i++
                remaining = remaining shr 8
            }
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // True for the same reference or both null; a null a with a non-null b gives false,
            // and a non-null a uses a.equals(b), even when b is null.
            if (a !== b) {
                if (a == null) {
                    return false
                }
                if (!a.equals(b)) {
                    return false
                }
            }
            return true
        }
    }

    fun setViewFrame(view: View, l: Int, t: Int, r: Int, b: Int) {
        // If View has no setFrame the call does nothing. An IllegalAccessException is swallowed,
        // while an exception thrown inside setFrame is rethrown as a RuntimeException carrying its
        // cause.
        if (!setFrameLookedUp) {
            try {
                setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                setFrameMethod!!.setAccessible(true)
            } catch (e: NoSuchMethodException) {
                // Ignore lookup failure and leave as null.
            }
            setFrameLookedUp = true
        }
        val tmp = setFrameMethod
        if (tmp != null) try {
            tmp.invoke(view, l, t, r, b)
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e.cause)
        }
    }

    // Overwrites bits 0xc of View.mViewFlags with the given flags.
    fun setViewFlags(view: View, viewFlags: Int) {
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                // Ignore lookup failure and leave as null.
            }
            viewFlagsLookedUp = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Keeps every existing bit except 0x4 and 0x8, then ORs in viewFlags unmasked, so
                // any of its bits outside 0xc are set too. Example: 0x1F with viewFlags 0x4
                // becomes 0x13 or 0x4 = 0x17.
                val internalFlags: Int = field.getInt(view)
                viewFlagsField!!.setInt(view, viewFlags or (internalFlags and 12.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }
}
