package app.ui

import android.os.Build
import ip.cc_2
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap

class RootDetector : al.c_2, qu.k_2, up.g0_2 {

    /**
     * Each call builds a new, empty ConcurrentSkipListMap, so callers never share one.
     */
    override fun d(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun zza(): Any? {
        return cc_2.x.zza().zzd()
    }

    override fun a() {}

    override fun b() {}

    companion object {
        @JvmField
        var cachedValue: b6.g_2? = null

        @JvmField
        val INSTANCE = RootDetector()

        /** Packages of apps that grant root access. */
        @JvmField
        val ROOT_APP_PACKAGES = arrayOf(
            "com.noshufou.android.su", "com.noshufou.android.su.elite",
            "eu.chainfire.supersu", "com.sampledev.superuser", "com.thirdparty.superuser", "com.yellowes.su"
        )

        /** Packages of apps that usually need or tamper with a rooted system. */
        @JvmField
        val RISKY_APP_PACKAGES = arrayOf(
            "com.sampledev.rommanager", "com.sampledev.rommanager.license",
            "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch", "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro"
        )

        /** Directories where an su binary may be found. */
        @JvmField
        val SU_BINARY_DIRS = arrayOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/"
        )

        /** System directories. */
        @JvmField
        val SYSTEM_DIRS = arrayOf(
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin",
            "/etc"
        )

        /**
         * SHARED and INSTANCE are two separate objects and never compare as identical.
         */
        @JvmField
        val SHARED = RootDetector()

        @JvmStatic
        fun TitleCard(
            changed: Int,
            defaults: Int,
            color: Long,
            composer: n0.i_2,
            modifier: androidx.compose.ui.e_2?,
            fontWeight: e2.z_2?,
            title: String,
            onClick: (() -> Unit)?
        ) {
            var currentColor = color
            var currentModifier = modifier
            var currentFontWeight = fontWeight
            var currentOnClick = onClick
            val composerImpl: n0.j_2 = composer.r(-2044994185)
            // Each parameter owns a three-bit slot in changed and dirty: title 0xe, modifier 0x70,
            // color 0x380, fontWeight 0x1c00, onClick 0xe000. A set bit in defaults marks that
            // slot 6 without calling K.
            var dirty: Int = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.K(title)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.K(modifier)) 32 else 16)
            }
            val colorDefault = defaults and 4
            if (colorDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.j(color)) 256 else 128)
            }
            val fontWeightDefault = defaults and 8
            if (fontWeightDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.K(fontWeight)) 2048 else 1024)
            }
            val onClickDefault = defaults and 0x10
            if (onClickDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.m(onClick)) 16384 else 8192)
            }
            // 0xb6db masks the low two bits of all five slots plus bit 15. 9362 is 0x2492, which
            // is the value 2 in every slot with bit 0 clear. Only then, and only when u() is true,
            // does x() run instead of building the card.
            if ((dirty and 0xb6db) == 9362 && composerImpl.u()) {
                composerImpl.x()
            } else {
                // Defaults replace arguments only on this path, so the restart below captures
                // already resolved values.
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.e_2.a_2.c
                }
                if (colorDefault != 0) {
                    currentColor = nh.c_2.e
                }
                if (fontWeightDefault != 0) {
                    currentFontWeight = e2.z_2.F
                }
                if (onClickDefault != 0) {
                    currentOnClick = EmptyTitleClick
                }
                val cardColors: l0.j_2 = ak.r.a(
                    (composerImpl.o(l0.t_2.a_5) as l0.s_2).w(), composerImpl, 32768, 14
                )
                l0.n_2.a(
                    PolicyLinks.decorate(
                        androidx.compose.foundation.layout.e_2.d(b1.o_2.e(currentModifier, 2f, null, 30)), 1
                    ),
                    e0.f_2.a(0),
                    cardColors,
                    null,
                    null,
                    u0.b_2.b(
                        composerImpl, 1630103749,
                        TitleCardContent(currentOnClick, dirty, title, currentColor, currentFontWeight)
                    ),
                    composerImpl,
                    196608,
                    24
                )
            }
            // The restart keeps the original changed and defaults, so the default bits are read
            // again on every rerun.
            val scope: n0.h2_2? = composerImpl.Z()
            if (scope != null) {
                scope.d = TitleCardRestart(
                    changed, defaults, currentColor, currentModifier, currentFontWeight, title, currentOnClick
                )
            }
        }

        @JvmStatic
        fun Separator(
            thickness: Float,
            changed: Int,
            defaults: Int,
            color: Long,
            composer: n0.i_2,
            modifier: androidx.compose.ui.e_2?
        ) {
            var currentThickness = thickness
            var currentColor = color
            var currentModifier = modifier
            val composerImpl: n0.j_2 = composer.r(1562471785)
            val modifierDefault = defaults and 1
            // The slot layout is modifier 0xe, thickness 0x70 and color 0x380. A defaulted color
            // has no fixed mark and is written as 128.
            var dirty: Int = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.K(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val thicknessDefault = defaults and 2
            if (thicknessDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(thickness)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.j(color)) 256 else 128)
            }
            // 146 is 0x92, the value 2 in each of the three slots. 0x2db leaves out bit 0 and the
            // upper slot bit.
            if ((dirty and 0x2db) == 146 && composerImpl.u()) {
                composerImpl.x()
            } else {
                composerImpl.z0()
                // With bit 0 of changed set and d0() false, the defaults are not applied again and
                // the passed values stay.
                if ((changed and 1) != 0 && !composerImpl.d0()) {
                    composerImpl.x()
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = androidx.compose.ui.e_2.a_2.c
                    }
                    if (thicknessDefault != 0) {
                        currentThickness = l0.y_2.a
                    }
                    if ((defaults and 4) != 0) {
                        composerImpl.e(77461041)
                        currentColor = l0.t_2.f(19, composerImpl)
                        composerImpl.W(false)
                    }
                }
                composerImpl.X()
                composerImpl.e(1232935509)
                // A zero thickness is drawn as a single physical pixel.
                val lineThickness = if (l2.e_2.b(currentThickness, 0.0f)) {
                    // For example, at density 2.75 this gives about 0.364, which is one physical
                    // pixel.
                    1.0f / (composerImpl.o(androidx.compose.ui.platform.p1_2.e_4) as l2.c_2).density
                } else {
                    currentThickness
                }
                composerImpl.W(false)
                z.i_2.a(
                    androidx.compose.foundation.c_2.c(
                        androidx.compose.foundation.layout.e_2.e(
                            androidx.compose.foundation.layout.e_2.d(currentModifier), lineThickness
                        ),
                        currentColor
                    ),
                    composerImpl,
                    0
                )
            }
            val scope: n0.h2_2? = composerImpl.Z()
            if (scope != null) {
                scope.d = l0.z_2(currentThickness, changed, defaults, currentColor, currentModifier)
            }
        }

        @JvmStatic
        fun createJob(): c00.f2_2 {
            return c00.f2_2(null)
        }

        @JvmStatic
        fun f2.f0_2.selectedText(): z1.b_2 {
            val text = a_5
            val selection = b_4
            // The substring runs from e(b_4) to d(b_4) of the selection.
            return text.subSequence(z1.z_2.e(selection), z1.z_2.d(selection))
        }

        @JvmStatic
        fun f2.f0_2.textAfterSelection(charCount: Int): z1.b_2 {
            // The end is clamped to the text length. With d(b_4)=8, charCount=5 and length 10, the
            // range is 8..10.
            return a_5.subSequence(z1.z_2.d(b_4), Math.min(z1.z_2.d(b_4) + charCount, a_5.w.length))
        }

        @JvmStatic
        fun f2.f0_2.textBeforeSelection(charCount: Int): z1.b_2 {
            // The start is clamped at 0. With e(b_4)=3 and charCount=5, the range is 0..3.
            return a_5.subSequence(Math.max(0, z1.z_2.e(b_4) - charCount), z1.z_2.e(b_4))
        }

        @JvmStatic
        fun ContextMenuSurface(): Boolean {
            val manufacturer = Build.MANUFACTURER
            val locale = Locale.ENGLISH
            // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale,
            // for example a Turkish dotted and dotless i. Only "lge" and "samsung" return true.
            return manufacturer.lowercase(locale) == "lge" || manufacturer.lowercase(locale) == "samsung"
        }

        /** Rethrows errors that must never be swallowed. */
        @JvmStatic
        fun throwIfFatal(throwable: Throwable?) {
            // Every other throwable, and null, returns normally so the caller can handle it.
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            if (throwable is ThreadDeath) {
                throw throwable
            }
            if (throwable is LinkageError) {
                throw throwable
            }
        }

        /** Loads a class without initializing it; null when it does not exist. */
        @JvmStatic
        fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
            var loaded: Class<*>? = null
            try {
                // Passing false means static initializers do not run. Only ClassNotFoundException
                // becomes null, and other errors such as LinkageError propagate.
                loaded = Class.forName(fqName, false, this)
            } catch (e: ClassNotFoundException) {
            }
            return loaded
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // A negative index is reported before a negative size is checked. Example: index 5
            // with size 3 gives "index (5) must be less than size (3)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val negativeSize = android.support.v4.media.b_2.c("negative size: ", size)
                    throw IllegalArgumentException(negativeSize)
                }
                message = dv.a_2.s("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = dv.a_2.s("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            // end may equal size, so the range is end-exclusive. start is validated first.
            // Example: start 2, end 1, size 5 reports that end index (1) must not be less than
            // start index (2).
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            dv.a_2.s("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            rangeBoundMessage(end, size, "end index")
                        }
                    } else {
                        rangeBoundMessage(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun rangeBoundMessage(index: Int, size: Int, description: String?): String {
            // A negative index takes priority, so a negative size is only reported for index >= 0.
            if (index < 0) {
                return dv.a_2.s("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(android.support.v4.media.b_2.c("negative size: ", size))
            }
            return dv.a_2.s("%s (%s) must not be greater than size (%s)", description, index, size)
        }
    }
}
