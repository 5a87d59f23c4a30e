/*
 * Mixes separate helpers. A shadow modifier wraps a ShadowGraphicsLayerBlock in a graphics layer.
 * Location-priority helpers check and name the constants 100, 102, 104 and 105. The class also
 * implements a view listener, a value provider and a supertype-walking interface. get() reads a
 * value through OptionsHolder's supplier, and both listener callbacks do nothing.
 */
package app.graphics.draw

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fp.Sentinel
import ip.Options
import ip.OptionsHolder
import k3.ViewEventListener
import ro.Checks
import up.ProviderRegistry
import up.ValueProvider

open class LocationHelper : ViewEventListener, uz.b_2.b_3<xx.e_2>, ValueProvider {

    companion object {
        @JvmField
        val NULL_SENTINEL: Sentinel = Sentinel("NULL")

        @JvmField
        val UNINITIALIZED_SENTINEL: Sentinel = Sentinel("UNINITIALIZED")

        @JvmField
        val INSTANCE: LocationHelper = LocationHelper()

        @JvmField
        val OTHER_INSTANCE: LocationHelper = LocationHelper()

        /**
         * Without a positive elevation and without clip, it returns the receiver and adds no
         * layer. Because clip defaults to elevation > 0.dp, a zero elevation with the default clip
         * leaves the modifier unchanged.
         */
        @JvmStatic
        fun Modifier.shadow(
            elevation: Dp,
            shape: Shape = RectangleShape,
            clip: Boolean = elevation > 0.dp,
            ambientColor: Color = DefaultShadowColor,
            spotColor: Color = DefaultShadowColor
        ): Modifier =
            if (elevation > 0.dp || clip) {
                inspectable(inspectorInfo = NoInspectorInfo) {
                    graphicsLayer(ShadowGraphicsLayerBlock(elevation, shape, clip, ambientColor, spotColor))
                }
            } else {
                this
            }

        // Maps a zero-based index to its one-based value, falling back to 1.
        @JvmStatic
        fun priorityFromInt(priority: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value == 0) {
                    throw NullPointerException()
                }
                if (value - 1 == priority) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun checkPriority(priority: Int) {
            // Only these four values count as valid. The flag, a format message and the priority
            // are passed to Checks.checkArgument.
            val valid = priority == 100 || priority == 102 || priority == 104 || priority == 105
            Checks.checkArgument(valid, "priority %d must be a Priority.PRIORITY_* constant", priority)
        }

        @JvmStatic
        fun priorityName(priority: Int): String = when (priority) {
            100 -> "HIGH_ACCURACY"
            102 -> "BALANCED_POWER_ACCURACY"
            104 -> "LOW_POWER"
            105 -> "PASSIVE"
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Lazily walks the supertypes of current's type constructor, maps each through ky.v_2.w and
     * drops null results.
     */
    override fun b(current: xx.e_2): Iterable<xx.e_2> =
        current.typeConstructor.supertypes.asSequence().mapNotNull(ky.v_2.w).asIterable()

    override fun get(): Any {
        val providers = ProviderRegistry.providers
        // The cast throws ClassCastException if the supplier returns anything other than Options.
        return (OptionsHolder.INSTANCE.supplier.get() as Options).value()
    }

    override fun onViewEvent(view: View) {}

    override fun onEvent() {}
}
