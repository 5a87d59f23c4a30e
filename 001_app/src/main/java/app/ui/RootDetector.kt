/*
 * Gathers static helpers in a companion object, whose only shared state is the cachedValue field
 * and two separate RootDetector instances. It holds string arrays of package names and file-system
 * paths, plus Compose wrappers that pass title and divider arguments straight to CommonToolbar and
 * HorizontalDivider. Its other helpers slice a TextFieldValue's AnnotatedString around the
 * selection, test the device manufacturer, rethrow JVM errors, look up a class returning null when
 * absent, and check bounds with messages built by String.format. No helper depends on another
 * having been called first.
 */
package app.ui

import android.os.Build
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import com.teltatix.app.core.ui.presentation.components.CommonToolbar
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap

class RootDetector {

    /**
     * Each call returns a new, empty ConcurrentSkipListMap, so no map is shared between callers.
     */
    fun d(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    fun a() {}

    fun b() {}

    companion object {
        @JvmField
        var cachedValue: Any? = null

        /**
         * INSTANCE and SHARED are two distinct objects, so comparing them by identity gives false.
         */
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

        @JvmField
        val SHARED = RootDetector()

        /** The screen title card; the same as [CommonToolbar], which it hands on to. */
        @Composable
        @JvmStatic
        fun TitleCard(
            title: String,
            modifier: Modifier = Modifier,
            color: Color = Color.Black,
            fontWeight: FontWeight = FontWeight.Normal,
            onClick: () -> Unit = {}
        ) = CommonToolbar(title, modifier, color, fontWeight, onClick)

        /** A full-width line; a zero thickness is drawn as a single physical pixel. */
        @Composable
        @JvmStatic
        fun Separator(
            modifier: Modifier = Modifier,
            thickness: Dp = DividerDefaults.Thickness,
            color: Color = DividerDefaults.color
        ) = HorizontalDivider(modifier, thickness, color)

        @JvmStatic
        fun createJob(): CompletableJob {
            return Job()
        }

        @JvmStatic
        fun TextFieldValue.selectedText(): AnnotatedString {
            // min and max make a backwards selection give the same slice as a forward one: a
            // selection from 7 back to 2 yields the range 2..7, and a collapsed selection yields
            // an empty string.
            val text = annotatedString
            // The substring runs from the start to the end of the selection.
            return text.subSequence(selection.min, selection.max)
        }

        @JvmStatic
        fun TextFieldValue.textAfterSelection(charCount: Int): AnnotatedString {
            // The end is clamped to the text length. With a selection end of 8, charCount=5 and
            // length 10, the range is 8..10.
            return annotatedString.subSequence(selection.max, Math.min(selection.max + charCount, text.length))
        }

        @JvmStatic
        fun TextFieldValue.textBeforeSelection(charCount: Int): AnnotatedString {
            // The start is clamped at 0. With a selection start of 3 and charCount=5, the range is
            // 0..3.
            return annotatedString.subSequence(Math.max(0, selection.min - charCount), selection.min)
        }

        /**
         * Locale.ENGLISH keeps the lowercasing independent of the device locale; the result is
         * true only when the manufacturer equals "lge" or "samsung" after lowercasing.
         */
        @JvmStatic
        fun ContextMenuSurface(): Boolean {
            val manufacturer = Build.MANUFACTURER
            val locale = Locale.ENGLISH
            return manufacturer.lowercase(locale) == "lge" || manufacturer.lowercase(locale) == "samsung"
        }

        /** Rethrows errors that must never be swallowed. */
        @JvmStatic
        fun throwIfFatal(throwable: Throwable?) {
            // A null throwable or any other type passes every is check and returns normally; only
            // VirtualMachineError, ThreadDeath and LinkageError are rethrown.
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
            // The false argument to Class.forName skips static initialization; only
            // ClassNotFoundException is caught, so other failures such as a LinkageError still
            // propagate.
            var loaded: Class<*>? = null
            try {
                loaded = Class.forName(fqName, false, this)
            } catch (e: ClassNotFoundException) {
            }
            return loaded
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            // Size is checked only for a non-negative index: index 5 with size 3 gives "index (5)
            // must be less than size (3)", while index -1 reports the negative index even when
            // size is negative.
            if (index >= 0) {
                if (size < 0) {
                    val negativeSize = "negative size: $size"
                    throw IllegalArgumentException(negativeSize)
                }
                message = String.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = String.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            // Example: start 2, end 1, size 5 fails on end < start and, with both in range,
            // reports "end index (1) must not be less than start index (2)"; start 6 with size 5
            // reports the start index through rangeBoundMessage.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            String.format("end index (%s) must not be less than start index (%s)", end, start)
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
            if (index < 0) {
                return String.format("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return String.format("%s (%s) must not be greater than size (%s)", description, index, size)
        }
    }
}
