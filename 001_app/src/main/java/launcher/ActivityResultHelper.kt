/*
 * Gathers unrelated static helpers and interface implementations under one class. The companion
 * holds four separate instances and utilities: argument and null checks, an alignment-line lookup
 * for a layout node, validation of scroll constraints, a luminance test and alpha overlay for
 * colors, a composable that remembers an activity-result launcher, and an attribute builder driven
 * by flag bits. rememberLauncher ties the launcher classes together: it keeps a LauncherHolder and
 * a ManagedLauncher in composer slots, and it stores a LauncherEffect that fills the holder with a
 * registered launcher and returns a DisposableLauncher. The instance overrides either forward to
 * other components or do nothing.
 */
package launcher

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import androidx.compose.ui.platform.v0_2
import app.ui2.n_2
import c00.b1_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import ip.la_2
import ls.w_2
import n0.i_2
import n0.t0_2
import t1.p0_2
import up.g0_2
import x.h0_2

public class ActivityResultHelper : ls.f_2, mz.k_2, g0_2, uz.b_2.b_3 {
    /**
     * These four fields are distinct objects, so comparing any two of them by reference gives
     * false.
     */
    companion object {
        @JvmField
        val DEFAULT = ActivityResultHelper()

        @JvmField
        val SHARED = ActivityResultHelper()

        @JvmField
        val COMMON = ActivityResultHelper()

        @JvmField
        val STANDARD = ActivityResultHelper()

        /**
         * Returns Int.MIN_VALUE when the position is unknown. A key already present in the node's
         * J0().d() map wins, even when its value is null, which yields MIN_VALUE. Otherwise the
         * child is asked, and a found position is offset by the child's packed N0() value.
         */
        @JvmStatic
        fun alignmentLinePosition(node: p0_2, alignmentLine: r1.a_2): Int {
            val child = node.p0()
            check(child != null) { "Child of $node cannot be null when calculating alignment line" }
            var position = Int.MIN_VALUE
            if (node.J0().d().containsKey(alignmentLine)) {
                val value = node.J0().d().get(alignmentLine) as Int?
                if (value != null) {
                    position = value
                }
            } else {
                val childPosition = child.q(alignmentLine)
                if (childPosition != Int.MIN_VALUE) {
                    // The A and B flags are true only while R0() runs and are reset right after
                    // it.
                    child.A = true
                    node.B = true
                    node.R0()
                    child.A = false
                    node.B = false
                    position = if (alignmentLine is r1.j_2) {
                        l2.h_2.b(child.N0()) + childPosition
                    } else {
                        // For other lines the offset is the upper 32 bits of N0(). For example,
                        // N0() = (5 shl 32) or 9 with childPosition 3 gives 8.
                        childPosition + (child.N0() shr 32).toInt()
                    }
                }
            }
            return position
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Zero passes; only negative values throw, and the exception carries no message.
         */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Throws IllegalStateException when the scroll axis has an unbounded maximum
         * (Int.MAX_VALUE). h0_2.Vertical checks l2.a_2.g, and every other orientation checks
         * l2.a_2.h.
         */
        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Long, orientation: h0_2) {
            if (orientation == h0_2.Vertical) {
                check(l2.a_2.g(constraints) != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                }
            } else {
                check(l2.a_2.h(constraints) != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                }
            }
        }

        @JvmStatic
        fun resolveColor(view: View, attr: Int): Int {
            // The view's canonical class name goes to uq.b_2.b along with its context.
            return uq.b_2.b(attr, view.context, view.javaClass.canonicalName)
        }

        /**
         * Returns true when the sRGB relative luminance is above 0.5. Each channel is scaled to
         * 0..1 and linearized, as x/12.92 below 0.04045 and ((x+0.055)/1.055)^2.4 otherwise, then
         * weighted 0.2126 R, 0.7152 G, 0.0722 B. Color 0 returns false at once. For white, each
         * channel is 1 and the luminance is 1.0, so the result is true. For gray 128, the
         * luminance is about 0.216, so the result is false.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                // Converts the color to XYZ and checks whether its luminance is above half.
                val threadLocal = c3.a_2.a
                // The buffer held in c3.a_2.a is reused and is created only when it holds null.
                var xyz = threadLocal.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    threadLocal.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val redRatio = red / 255.0
                val linearRed: Double
                if (redRatio < 0.04045) {
                    linearRed = redRatio / 12.92
                } else {
                    linearRed = Math.pow((redRatio + 0.055) / 1.055, 2.4)
                }
                val greenRatio = green / 255.0
                val linearGreen: Double
                if (greenRatio < 0.04045) {
                    linearGreen = greenRatio / 12.92
                } else {
                    linearGreen = Math.pow((greenRatio + 0.055) / 1.055, 2.4)
                }
                val blueRatio = blue / 255.0
                val linearBlue: Double
                if (blueRatio < 0.04045) {
                    linearBlue = blueRatio / 12.92
                } else {
                    linearBlue = Math.pow((blueRatio + 0.055) / 1.055, 2.4)
                }
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                val luminance = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                xyz[1] = luminance
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // The XYZ values are on a 0..100 scale, so dividing by 100 compares against 0.5 on
                // the 0..1 scale.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun overlayWithAlpha(alpha: Float, background: Int, overlay: Int): Int {
            // The overlay's own alpha is scaled by alpha and rounded before c3.a_2.b combines it
            // with background. For example, overlay alpha 200 with alpha 0.5 gives 100.
            return c3.a_2.b(c3.a_2.d(overlay, Math.round(Color.alpha(overlay) * alpha)), background)
        }

        /**
         * Remembers a launcher that registers [contract] with the activity result registry of the
         * current owner and delivers results to [onResult].
         */
        @JvmStatic
        fun rememberLauncher(
            contract: f.c_2,
            onResult: (Any?) -> Unit,
            composer: i_2,
        ): ManagedLauncher<Any?> {
            // Each composer.e opens a group that a later composer.I closes. There are six of each,
            // and they must stay balanced.
            composer.e(-1408504823)
            val currentContract = n_2.n(contract, composer)
            // LauncherCallback reads onResult through this state's value when a result arrives, so
            // a newer lambda is used without registering again.
            val currentOnResult = n_2.n(onResult, composer)
            // The key is a random UUID from RandomKeyGenerator, remembered with no inputs, and it
            // names the registration in the registry.
            val key = d6.f_2.j(arrayOf<Any>(), null, RandomKeyGenerator, composer, 6) as String
            composer.e(1418020823)
            // The composition local is tried first. If it is empty, the code walks
            // ContextWrapper.baseContext until it finds a wrapper that implements g_2. Reaching a
            // non-wrapper context leaves null, and checkNotNull then throws.
            var activityResultRegistryOwner =
                composer.o(RegistryOwnerLocals.ownerLocal) as androidx.activity.result.g_2?
            if (activityResultRegistryOwner == null) {
                var innerContext = composer.o(v0_2.b_4) as Context
                var ownerContext: Context? = null
                while (innerContext is ContextWrapper) {
                    if (innerContext is androidx.activity.result.g_2) {
                        ownerContext = innerContext
                        break
                    }
                    innerContext = innerContext.baseContext
                }
                activityResultRegistryOwner = ownerContext as androidx.activity.result.g_2?
            }
            composer.I()
            val registry =
                checkNotNull(activityResultRegistryOwner) {
                    "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
                }.activityResultRegistry
            val empty = i_2.a_2.a
            composer.e(-3687241)
            // composer.f() returns the remembered slot. Only when that slot equals the empty
            // sentinel is a new object created and stored with E, so the holder and launcher
            // survive recomposition.
            var holder = composer.f()
            if (holder === empty) {
                holder = LauncherHolder<Any?>()
                composer.E(holder)
            }
            composer.I()
            val launcherState = holder as LauncherHolder<Any?>
            composer.e(-3687241)
            var launcher = composer.f()
            if (launcher === empty) {
                launcher = ManagedLauncher<Any?>(launcherState, currentContract)
                composer.E(launcher)
            }
            composer.I()
            val result = launcher as ManagedLauncher<Any?>
            // A fresh effect is built on every call but stored only when registry, key or contract
            // changed, or when nothing is cached yet. A new onResult alone does not register
            // again.
            val effect = LauncherEffect(launcherState, registry, key, contract, currentOnResult)
            composer.e(-1239538271)
            composer.e(1618982084)
            val changed = composer.K(registry) or composer.K(key) or composer.K(contract)
            val cached = composer.f()
            if (changed || cached === empty) {
                composer.E(t0_2(effect))
            }
            composer.I()
            composer.I()
            composer.I()
            return result
        }

        @JvmStatic
        fun createAttributes(
            usage: Int,
            isRaw: Boolean,
            isForAnnotationParameter: Boolean,
            upperBound: ay.k_2?,
            defaults: Int
        ): ly.a_2 {
            // Bits in defaults force values back to their defaults: bit 1 clears isRaw, bit 2
            // clears isForAnnotationParameter, and bit 4 drops upperBound. For example, defaults 5
            // gives raw false and bound null, and keeps isForAnnotationParameter.
            val raw = if ((defaults and 1) != 0) false else isRaw
            val forAnnotationParameter = if ((defaults and 2) != 0) false else isForAnnotationParameter
            var bound = upperBound
            if ((defaults and 4) != 0) {
                bound = null
            }
            val visited = if (bound != null) b1_2.j(bound) else null
            // ly.a_2 takes forAnnotationParameter before raw, which is the reverse of this
            // method's parameter order.
            return ly.a_2(usage, forAnnotationParameter, raw, visited, 34)
        }
    }

    override fun b(node: Any?): Iterable<*> {
        // The cast fails for null and for anything that is not an xx.b_2.
        return (node as xx.b_2).a().f()
    }

    override fun zza(): Any {
        return la_2.x.zza().p().toInt()
    }

    override fun c(container: w_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * lock and unlock are both empty.
     */
    override fun lock() {}

    override fun unlock() {}
}
