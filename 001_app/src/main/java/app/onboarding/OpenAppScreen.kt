/*
 * Combines a Compose onboarding screen with static helpers that share no state and can be called
 * in any order. OpenAppContent intercepts back presses. It places a weighted, scrollable column of
 * three full-width images above a gradient strip and a button whose click runs
 * StartRegisterActivityAction. The BatchStore side stores nothing. The other functions do
 * independent jobs: they combine an offset and size into a d1.f_2, place TextView compound
 * drawables, compare media-browse paging extras, unwrap type values, read bounded system
 * properties (systemPropInt narrows systemProp), and interpolate linearly.
 */
package app.onboarding

import android.os.Bundle
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.batch.Batch
import app.batch.BatchStore
import app.onboard.screen.ActionWrapper
import app.onboard.screen.StartRegisterActivityAction
import app.onboard.screen.UnderstandButtonHolder
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing
import app.ui2.AppUiHelpers
import com.teltatix.app.R

object OpenAppScreen : BatchStore, up.g0_2 {

    @JvmField
    val stateHolder = ip.g9_2()

    @JvmField
    val listHolder = ip.h9_2()

    /**
     * BatchStore is implemented without storage: add and remove ignore their argument, and
     * getBatch returns null even after an add.
     */
    override fun addBatch(data: Batch) {
    }

    override fun removeBatch(batch: Batch?) {
    }

    override fun getBatch(): Batch? {
        return null
    }

    override fun zza(): Any? {
        return ip.la_2.x.zza().u()
    }

    /**
     * "Open app" onboarding step: scrollable illustrations on top and a button below them.
     */
    @JvmStatic
    @Composable
    fun OpenAppContent(modifier: Modifier = Modifier, onBack: () -> Unit) {
        // The handler is always enabled, so system back always goes to onBack; remember keyed on
        // onBack keeps the same ActionWrapper across recompositions until a different lambda
        // arrives.
        BackHandler(true, remember(onBack) { ActionWrapper(onBack) })

        Column(modifier = modifier.fillMaxSize()) {
            // Graphic area
            Box(modifier = Modifier.weight(1f)) {
                // The weight(1f) on the enclosing Box gives this area only the height left after
                // the button section, so the images scroll here while the button stays visible.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // FillWidth scales each image to the column width and keeps its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.img_open_app_frame_one),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )

                    Image(
                        painter = painterResource(id = R.drawable.img_open_app_frame_two),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )

                    Image(
                        painter = painterResource(id = R.drawable.img_open_app_three),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }

            // Primary CTA
            Box(modifier = Modifier.fillMaxWidth()) {
                // LocalContext can only be read during composition, so the context is captured
                // here and handed to the click action.
                val context = LocalContext.current
                Column(modifier = Modifier) {
                    // Gradient strip above the button
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(ColorPalette.swatchD, ColorPalette.swatchE)
                                )
                            )
                    )
                    // The Int overload of RoundedCornerShape takes a percentage, so the corners
                    // are 8 percent of the smaller side, not 8 dp.
                    Button(
                        onClick = StartRegisterActivityAction(context),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Spacing.horizontalPadding,
                                vertical = Spacing.verticalPadding
                            ),
                        shape = RoundedCornerShape(8),
                        colors = AppUiHelpers.primaryButtonColors(),
                        content = UnderstandButtonHolder.content,
                    )
                }
            }
        }
    }

    /**
     * Left and top come straight from the offset; right and bottom add d(size) and b(size) to
     * them. A zero size therefore gives a zero-area d1.f_2 at the offset.
     */
    @JvmStatic
    fun rectOf(offset: Long, size: Long): d1.f_2 {
        val left = d1.e_2.c(offset)
        val top = d1.e_2.d(offset)
        val right = d1.e_2.c(offset) + d1.h_2.d(size)
        val bottom = d1.e_2.d(offset) + d1.h_2.b(size)
        return d1.f_2(left, top, right, bottom)
    }

    @JvmStatic
    fun applyVectorDrawables(view: TextView, params: nv.a_2) {
        val context = view.context
        // Each bound resolves in this order: an explicit value, then its own dimension resource,
        // then q, which is the shared fallback for both. Either bound can end up null.
        val maxHeight = params.l
            ?: params.p?.let { context.resources.getDimensionPixelSize(it) }
            ?: params.q?.let { context.resources.getDimensionPixelSize(it) }
        val minSize = params.k
            ?: params.o?.let { context.resources.getDimensionPixelSize(it) }
            ?: params.q?.let { context.resources.getDimensionPixelSize(it) }

        // resolve, resize and tint each drawable
        val resolvedStart =
            (params.e ?: params.a?.let { i.a_2.b(context, it) })?.let {
                // Each side prefers a ready drawable (e, f, g, h) over a resource id (a, b, c, d).
                // When both are null, the side stays null and its slot is cleared. Every side gets
                // the same bounds and params.n.
                d1.d_2.h(it, context, minSize, maxHeight).also { resized -> d1.d_2.j(resized, params.n) }
            }
        val resolvedEnd =
            (params.f ?: params.b?.let { i.a_2.b(context, it) })?.let {
                d1.d_2.h(it, context, minSize, maxHeight).also { resized -> d1.d_2.j(resized, params.n) }
            }
        val resolvedBottom =
            (params.g ?: params.c?.let { i.a_2.b(context, it) })?.let {
                d1.d_2.h(it, context, minSize, maxHeight).also { resized -> d1.d_2.j(resized, params.n) }
            }
        val resolvedTop =
            (params.h ?: params.d?.let { i.a_2.b(context, it) })?.let {
                d1.d_2.h(it, context, minSize, maxHeight).also { resized -> d1.d_2.j(resized, params.n) }
            }

        // apply into view; start and end swap places when params.i is set
        if (params.i) {
            // setCompoundDrawablesWithIntrinsicBounds fills absolute left, top, right and bottom
            // slots. Without params.i, resolvedStart goes on the left whatever the layout
            // direction.
            view.setCompoundDrawablesWithIntrinsicBounds(resolvedEnd, resolvedTop, resolvedStart, resolvedBottom)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(resolvedStart, resolvedTop, resolvedEnd, resolvedBottom)
        }

        // compound drawable padding: explicit pixel value overrides the dimension resource in m
        val explicitPadding = params.j
        // When neither j nor m is set, the view keeps its current padding.
        if (explicitPadding != null) {
            view.compoundDrawablePadding = explicitPadding
        } else {
            params.m?.let {
                view.compoundDrawablePadding = context.resources.getDimensionPixelSize(it)
            }
        }
    }

    /**
     * Missing keys read as -1, so an absent key and an explicit -1 compare equal. The same
     * reference, including both null, returns true. A null side matches only a bundle without
     * paging, e.g. null against PAGE 2 is false. Otherwise PAGE and PAGE_SIZE must both match.
     */
    @JvmStatic
    fun hasSamePaging(bundle: Bundle?, other: Bundle?): Boolean {
        if (bundle === other) {
            return true
        }
        if (bundle == null) {
            return other!!.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                other.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
        }
        if (other == null) {
            return bundle.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
        }
        return bundle.getInt("android.media.browse.extra.PAGE", -1) ==
            other.getInt("android.media.browse.extra.PAGE", -1) &&
            bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) ==
            other.getInt("android.media.browse.extra.PAGE_SIZE", -1)
    }

    /**
     * If Y0() returns something other than nz.x_2, the cast throws ClassCastException; isFlexible
     * is the test that does not throw.
     */
    @JvmStatic
    fun asFlexibleType(type: nz.d0_2): nz.x_2 {
        return type.Y0() as nz.x_2
    }

    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        // Zero or a negative value throws IllegalArgumentException; 1 is the smallest accepted
        // level.
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /**
     * Returns null unless proto carries the uy.a_2.d extension. When field is true, the result
     * depends only on vy.h_2.b. Otherwise a string is built only when synthetic is set and bit 2
     * of x is set: x = 3 qualifies, but x = 1 gives null.
     */
    @JvmStatic
    fun getPropertySignature(
        proto: ry.m_2,
        nameResolver: ty.c_2,
        typeTable: ty.e_2,
        field: Boolean = false,
        synthetic: Boolean = false,
        requireHasFieldFlag: Boolean = true
    ): py.s_2? {
        val propertySignature: xy.g_2.e_2<ry.m_2, uy.a_2.c_2> = uy.a_2.d
        // A null lookup becomes a null result; a non-null value of another type throws
        // ClassCastException.
        val signature = dv.a_2.i(proto, propertySignature) as uy.a_2.c_2? ?: return null
        if (field) {
            val fieldSignature = vy.h_2.b(proto, nameResolver, typeTable, requireHasFieldFlag) ?: return null
            return py.s_2.a_2.a(fieldSignature)
        }
        // bit 2 marks a synthetic method in the signature
        if (synthetic && (signature.x and 2) == 2) {
            val syntheticMethod = signature.z
            val name = nameResolver.getString(syntheticMethod.y)
            val desc = nameResolver.getString(syntheticMethod.z)
            return py.s_2(name + desc)
        }
        return null
    }

    @JvmStatic
    fun isFlexible(type: nz.d0_2): Boolean {
        return type.Y0() is nz.x_2
    }

    /**
     * If Y0() returns nz.x_2, its x is returned; an nz.l0_2 is returned unchanged; anything else
     * throws NoWhenBranchMatchedException. upperIfFlexible follows the same rule but returns y.
     */
    @JvmStatic
    fun lowerIfFlexible(type: nz.d0_2): nz.l0_2 {
        return when (val unwrapped = type.Y0()) {
            is nz.x_2 -> unwrapped.x
            is nz.l0_2 -> unwrapped
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * An unset property, or one blocked by a SecurityException, returns defaultValue with no range
     * check. A value that xz.k_2.w maps to null, or that falls outside the inclusive range, throws
     * IllegalStateException; with range 1..10, "0" fails and "10" passes.
     */
    @JvmStatic
    fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = xz.k_2.w(value)
            ?: error("System property '$propertyName' has unrecognized value '$value'")
        if (parsed !in minValue..maxValue) {
            error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    @JvmStatic
    fun systemPropInt(
        propertyName: String,
        defaultValue: Int,
        minValue: Int = 1,
        maxValue: Int = Int.MAX_VALUE
    ): Int {
        // toInt loses nothing here, because the parsed value has already been checked against Int
        // bounds. minValue defaults to 1, so "0" is rejected unless a lower bound is passed.
        return systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }

    @JvmStatic
    fun upperIfFlexible(type: nz.d0_2): nz.l0_2 {
        return when (val unwrapped = type.Y0()) {
            is nz.x_2 -> unwrapped.y
            is nz.l0_2 -> unwrapped
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The result is not clamped: with start 10 and stop 20, fraction 0.25 gives 5 + 7.5 = 12.5,
     * and fraction 2 extrapolates to 30.
     */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return fraction * stop + (1 - fraction) * start
    }
}
