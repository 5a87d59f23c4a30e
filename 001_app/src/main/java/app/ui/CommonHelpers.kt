package app.ui

import android.app.Activity
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.garranor.viewbindingdelegate.impl.ActivityViewBindingDelegate
import flagconfig.ValueProvider
import flagvalues.FlagHolder
import flagvalues.FlagValues
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.module
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import model.ModelItem
import okio.ByteString
import app.batch.Serializer
import app.theme.ColorPalette

/**
 * Outlined card whose whole width is one tap target; elevation is 0, so the 1dp accent border
 * alone sets it off.
 */
@Composable
fun actionButton(
    modifier: Modifier = Modifier, text: String = "", onClick: () -> Unit = {},
) {
    Card(
        modifier = modifier, shape = RoundedCornerShape(16), backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, ColorPalette.Accent), elevation = 0.dp
    ) {
        // clickable comes before padding, so the 20dp vertical padding is part of the tappable
        // area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 20.dp), horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text, color = ColorPalette.Accent, fontWeight = FontWeight.Bold
            )
        }
    }
}

object CommonHelpers : ValueProvider, Serializer<ModelItem> {

    @JvmStatic
    fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // OR-ing the two values gives a negative result if either is negative. Testing size -
        // offset instead of offset + byteCount avoids Long overflow. With size=10 and offset=4,
        // byteCount 6 passes and 7 throws.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so fromIndex=-1 with toIndex=-3 throws
        // IndexOutOfBoundsException, not IllegalArgumentException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    @JvmStatic
    fun copyValueParameters(
        valueParameters1: ArrayList<KotlinType>,
        oldValueParameters: List<ValueParameterDescriptor>,
        newOwner: CallableDescriptor
    ): ArrayList<ValueParameterDescriptor> {
        valueParameters1.size
        oldValueParameters.size
        // zip stops at the shorter list, so extra types or extra old parameters are dropped
        // silently.
        val zipped = valueParameters1.zip(oldValueParameters)
        // Each copy keeps the old index, name, annotations, default and inline flags; only the
        // owner and type change.
        val mapped = zipped.mapTo(ArrayList<ValueParameterDescriptor>(zipped.size)) { (newType, oldParameter) ->
            ValueParameterDescriptorImpl(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                newType,
                oldParameter.declaresDefaultValue(),
                oldParameter.isCrossinline,
                oldParameter.isNoinline,
                // A vararg parameter keeps its element type, taken from the new array type
                if (oldParameter.varargElementType != null) newOwner.module.builtIns.getArrayElementType(newType) else null,
                oldParameter.source
            )
        }
        return mapped
    }

    // Walks up the class supertypes until one of them has a Java static scope
    @JvmStatic
    fun ClassDescriptor.findLazyClassDescriptor(): LazyJavaStaticClassScope? {
        var currentType: ClassDescriptor? = null
        for (candidate in defaultType.constructor.supertypes) {
            if (KotlinBuiltIns.isAnyOrNullableAny(candidate)) {
                continue
            }
            val descriptor = candidate.constructor.declarationDescriptor
            if (DescriptorUtils.isKindOf(descriptor, ClassKind.CLASS) ||
                DescriptorUtils.isKindOf(descriptor, ClassKind.ENUM_CLASS)
            ) {
                // Interfaces and Any are skipped; only the first class or enum supertype is
                // followed.
                currentType = descriptor as ClassDescriptor
                break
            }
        }
        if (currentType == null) {
            return null
        }
        val staticScope = currentType.staticScope as? LazyJavaStaticClassScope
        // Recursion ends at a class with no class supertype, which returns null.
        return staticScope ?: currentType.findLazyClassDescriptor()
    }

    // -1234567890 marks a position left at its default, meaning the whole size
    @JvmStatic
    fun ByteString.resolveDefaultParameter(position: Int): Int {
        if (position == -1234567890) {
            return size
        }
        return position
    }

    @JvmStatic
    fun <T : ViewBinding> Activity.viewBindingOf(bind: (View) -> T): ActivityViewBindingDelegate<T> {
        return ActivityViewBindingDelegate(bind)
    }

    override fun serialize(model: ModelItem): String {
        return model.toString()
    }

    /**
     * Throws ClassCastException if the supplier yields anything other than FlagValues.
     */
    override fun getConfig(): Any? = (FlagHolder.instance.supplier.get() as FlagValues).flagValue()

    // True for every byte that is not a UTF-8 continuation byte (0x80..0xBF)
    @JvmStatic
    fun isNotUtf8Continuation(b: Byte): Boolean {
        // Byte is signed, so 0x80..0xBF are -128..-65. 0xBF (-65) gives false; 0xC0 (-64) gives
        // true.
        return b > -65
    }
}
