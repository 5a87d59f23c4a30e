package app.lambdas

import com.teltatix.app.R
import descriptors.TypeParameterSymbol
import flags.FlagRegistry
import flags.ValueProvider
import flagvalues.PrimaryFlagSource
import flagvalues.PrimaryFlags
import java.lang.reflect.Method
import kotlin.math.ceil
import kotlin.math.roundToInt
import markers.NamedMarker
import objectfactory.InstanceFactory
import reflectutil.ClassDescriptors
import typesystem.ErasureOptions
import typesystem.ProjectionVariance
import typesystem.SimpleTypeArgument
import typesystem.TypeArgument
import typesystem.TypeRef
import typesystem.UpperBoundEraser

object FirebaseConstants : InstanceFactory, ValueProvider {

    val drawableAttrs = intArrayOf(
        R.attr.drawableBottom, R.attr.drawableEnd, R.attr.drawableHeight, R.attr
            .drawablePadding, R.attr.drawableSquareSize, R.attr.drawableStart, R.attr
            .drawableTintColor, R.attr.drawableTop, R.attr.drawableWidth
    )

    val conditionFalse = NamedMarker("CONDITION_FALSE")

    val userPropertyNames = arrayOf(
        "firebase_last_notification", "first_open_time", "first_visit_time",
        "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
        "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
        "ga_session_id", "last_gclid", "session_number", "session_id"
    )

    /**
     * Index-aligned with userPropertyNames; both arrays hold 15 entries, so keep their order in
     * step.
     */
    val userPropertyKeys = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
        "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    /**
     * Produces the name, then the parameter descriptors inside parentheses with no separator, then
     * the return type descriptor.
     */
    fun methodSignature(function: Method): String {
        val methodString = function.name + function.parameterTypes
            .joinToString(prefix = "(",
                separator = "",
                postfix = ")",
                transform = { ClassDescriptors.typeDescriptor(it) }) +
            ClassDescriptors.typeDescriptor(function.returnType)
        return methodString
    }

    /**
     * Above 5 this rounds to the nearest multiple of 5 (7 -> 5, 7.5 -> 10, 8 -> 10). At or below 5
     * it rounds up (3 -> 5, 5 -> 5, 0 -> 0).
     */
    fun roundUpToNearestFive(price: Double): Int {
        val roundedValue = if (price > 5) {
            (price / 5).roundToInt()
        } else {
            ceil(price / 5).toInt()
        }
        return roundedValue * 5
    }

    /**
     * The three masks cover all 32 bits without overlap. Bits under the last mask pass through
     * unchanged.
     */
    fun shuffleBits(value: Int): Int {
        val lowBits = 0x12492492 and value
        val highBits = 0x24924924 and value
        return (value and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or
            ((lowBits shl 1) and highBits)
    }

    fun projectOutVariance(
        functionDescriptor: TypeParameterSymbol?,
        typeAttr: ErasureOptions,
        typeParameterUpperBoundEraser: UpperBoundEraser,
        erasedUpperBound: TypeRef
    ): TypeArgument = SimpleTypeArgument(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)

    /**
     * Each call returns a new, empty, insertion-ordered map.
     */
    override fun create(): Any = LinkedHashMap<Any, Any>()

    override fun provide(): Any {
        // Reads the registry so its class is initialised first
        FlagRegistry.registeredFlags
        // The cast throws ClassCastException if the supplier yields anything else.
        return (PrimaryFlagSource.instance.supplier.get() as PrimaryFlags).value()
    }
}
