/*
 * Lays out four underlined policy links in a two-column grid, where a click on any link reports
 * that link's tag to the caller through a string annotation. The file also holds helpers for
 * packing two floats into one long, registering a Compose navigation destination, and applying
 * intrinsic size modifiers. Most of the file is a set of Parcel field writers. Each writer puts an
 * int header before its payload, holding the field id in the low 16 bits and the payload length in
 * the high 16 bits. Variable-length writers must call beginVariableLengthField before the payload
 * and finishVariableLengthField after it, passing back the returned start so the placeholder
 * length can be filled in.
 */
package app.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltatix.app.R
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.compose.ComposeNavigator
import app.theme.ColorPalette

/** Packs two floats into one long, [x] in the high 32 bits and [y] in the low 32 bits. */
fun packOffset(x: Float, y: Float): Long {
    // toBits gives the IEEE 754 bit pattern, and shifting it left by 32 pushes out any
    // sign-extension bits; for example, 1f (0x3F800000) becomes 0x3F800000_00000000.
    val high = x.toBits().toLong()
    // The mask is needed because toLong sign-extends a negative pattern, which would fill the high
    // half with ones and wipe out x; for example, packOffset(1f, -1f) gives 0x3F800000_BF800000.
    return (y.toBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Packs two floats into one long, [width] in the high 32 bits and [height] in the low 32 bits. */
fun packSize(width: Float, height: Float): Long {
    // Same layout as packOffset, with width taking the place of x and height the place of y.
    val high = width.toBits().toLong()
    return (height.toBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Each link string is one span whose annotation tag is also its value, so onLinkClick receives one
 * of PRIVACY_AND_POLICY, COMPLAINT_HANDLING_POLICY, TERMS_AND_CONDITIONS or DISCLAIMER.
 */
@Composable
fun showPolicyLinks(onLinkClick: (String) -> Unit, modifier: Modifier = Modifier) {
    val privacyPolicy = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorPalette.ColorSwatch4,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The trailing space sits inside the annotated span, so a tap on that space also
            // counts as a click on the link.
            appendLink(this, stringResource(R.string.privacy_policy) + " ", "PRIVACY_AND_POLICY")
        }
    }

    val complaintHandlingPolicy = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorPalette.ColorSwatch4,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        ) {
            appendLink(this, stringResource(R.string.complaint_handling_policy) + " ", "COMPLAINT_HANDLING_POLICY")
        }
    }

    val termsAndConditions = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorPalette.ColorSwatch4,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        ) {
            appendLink(this, stringResource(R.string.kyc_terms_and_condition) + " ", "TERMS_AND_CONDITIONS")
        }
    }

    val disclaimer = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorPalette.ColorSwatch4,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        ) {
            appendLink(this, stringResource(R.string.kyc_disclaimer) + " ", "DISCLAIMER")
        }
    }

    // A row holds two equal columns with weight 0.5 each: privacy and complaint handling on the
    // left, terms and disclaimer on the right, with a 16dp gap between the links in each column.
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(0.5f)) {
                // ClickableText passes the character offset that was tapped, and
                // handleAnnotationClick maps that offset to the link's tag.
                ClickableText(
                    text = privacyPolicy,
                    modifier = Modifier.padding(end = 16.dp),
                    style = MaterialTheme.typography.body2,
                    onClick = { offset -> privacyPolicy.handleAnnotationClick(offset, onLinkClick) }
                )
                Spacer(Modifier.height(16.dp))
                ClickableText(
                    text = complaintHandlingPolicy,
                    modifier = Modifier.padding(end = 16.dp),
                    style = MaterialTheme.typography.body2,
                    onClick = { offset -> complaintHandlingPolicy.handleAnnotationClick(offset, onLinkClick) }
                )
            }
            Column(modifier = Modifier.weight(0.5f)) {
                ClickableText(
                    text = termsAndConditions,
                    modifier = Modifier.padding(end = 16.dp),
                    style = MaterialTheme.typography.body2,
                    onClick = { offset -> termsAndConditions.handleAnnotationClick(offset, onLinkClick) }
                )
                Spacer(Modifier.height(16.dp))
                ClickableText(
                    text = disclaimer,
                    modifier = Modifier.padding(end = 16.dp),
                    style = MaterialTheme.typography.body2,
                    onClick = { offset -> disclaimer.handleAnnotationClick(offset, onLinkClick) }
                )
            }
        }
    }
}

/** Appends [linkText] annotated with [tag], used both as annotation tag and value. */
fun appendLink(builder: AnnotatedString.Builder, linkText: String, tag: String) {
    // Using the tag as the item means the annotation's item is the tag itself. The pop call closes
    // this annotation so that later appends are not tagged.
    builder.pushStringAnnotation(tag, tag)
    builder.append(linkText)
    builder.pop()
}

fun newObjectArray(capacity: Int): Array<Any?> {
    // Without this check, arrayOfNulls would fail on a negative size with its own exception; this
    // check raises IllegalArgumentException with a message instead.
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls(capacity)
}

/** Registers a compose destination for [route] with its arguments and deep links on this graph builder. */
fun NavGraphBuilder.addComposeDestination(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // The destination is bound to the graph's ComposeNavigator, which will render content for this
    // route.
    val navigator = provider.getNavigator(ComposeNavigator::class.java)
    val destination = ComposeNavigator.Destination(navigator, content)
    destination.route = route
    // Arguments are registered by name, and deep links are added in list order. The destination is
    // added to the graph only after route, arguments and deep links are all set.
    for (namedArgument in arguments) {
        destination.addArgument(namedArgument.name, namedArgument.argument)
    }
    val iterator = deepLinks.iterator()
    while (iterator.hasNext()) {
        destination.addDeepLink(iterator.next())
    }
    addDestination(destination)
}

/** [intrinsicSize] is an enum ordinal plus one; zero stands for null. */
fun Modifier.applyIntrinsicSize(intrinsicSize: Int): Modifier {
    // Zero acts as a null enum and throws NullPointerException. After subtracting one, 0 maps to
    // Min and 1 maps to Max; for example, intrinsicSize 2 gives height(IntrinsicSize.Max). Any
    // other value throws NoWhenBranchMatchedException.
    if (intrinsicSize == 0) {
        throw NullPointerException()
    }
    return when (intrinsicSize - 1) {
        0 -> this.height(IntrinsicSize.Min)
        1 -> this.height(IntrinsicSize.Max)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun AnnotatedString.handleAnnotationClick(offset: Int, onClick: (String) -> Unit) {
    // This finds the annotations whose range covers the offset and passes the first one's item to
    // onClick. A tap on text without an annotation does nothing.
    getStringAnnotations(offset, offset).firstOrNull()?.let { annotation -> onClick(annotation.item) }
}

fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
    // This clears the half-open range from fromIndex up to, but not including, toIndex. Nothing
    // happens when fromIndex is at least toIndex, and an index outside the array throws.
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

fun Modifier.applyMaxIntrinsicSize(): Modifier {
    // The subject is the constant Max, so the result is always width(IntrinsicSize.Max).
    return when (IntrinsicSize.Max) {
        IntrinsicSize.Min -> this.width(IntrinsicSize.Min)
        IntrinsicSize.Max -> this.width(IntrinsicSize.Max)
    }
}

fun writeBooleanField(parcel: Parcel, fieldId: Int, value: Boolean) {
    // The field id must fit in 16 bits, or it would spill into the length bits. 0x40000 sets the
    // length to 4 bytes; for example, fieldId 3 gives header 0x00040003, followed by 1 or 0.
    parcel.writeInt(fieldId or 0x40000)
    parcel.writeInt(if (value) 1 else 0)
}

fun writeBundleField(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
    // A null bundle writes nothing at all, so the field is simply absent from the parcel.
    if (bundle == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    parcel.writeBundle(bundle)
    finishVariableLengthField(parcel, start)
}

fun writeByteField(parcel: Parcel, fieldId: Int, value: Byte) {
    parcel.writeInt(fieldId or 0x40000)
    // The byte is widened with sign extension, so -1 is written as 0xFFFFFFFF in the 4-byte
    // payload.
    parcel.writeInt(value.toInt())
}

fun writeBinderField(parcel: Parcel, fieldId: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    parcel.writeStrongBinder(binder)
    finishVariableLengthField(parcel, start)
}

fun writeIntField(parcel: Parcel, fieldId: Int, value: Int) {
    parcel.writeInt(fieldId or 0x40000)
    parcel.writeInt(value)
}

fun writeLongField(parcel: Parcel, fieldId: Int, value: Long) {
    // 0x80000 puts 8 in the high 16 bits, which is the size of the long payload.
    parcel.writeInt(fieldId or 0x80000)
    parcel.writeLong(value)
}

fun writeNullableLongField(parcel: Parcel, fieldId: Int, value: Long?) {
    // A null value writes neither a header nor a payload, unlike writeLongField, which always
    // writes both.
    if (value == null) {
        return
    }
    parcel.writeInt(fieldId or 0x80000)
    parcel.writeLong(value)
}

fun writeParcelableField(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
    if (parcelable == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    // flags are forwarded unchanged to the parcelable's own writeToParcel.
    parcelable.writeToParcel(parcel, flags)
    finishVariableLengthField(parcel, start)
}

fun writeStringField(parcel: Parcel, fieldId: Int, value: String?) {
    if (value == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    parcel.writeString(value)
    finishVariableLengthField(parcel, start)
}

fun writeStringListField(parcel: Parcel, fieldId: Int, list: List<String>?) {
    if (list == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    parcel.writeStringList(list)
    finishVariableLengthField(parcel, start)
}

fun writeParcelableArrayField(parcel: Parcel, fieldId: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
    if (parcelables == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    val length = parcelables.size
    // The payload is the element count followed by one entry per element: a 0 for null, otherwise
    // a size int and the parcelable's bytes. For example, [p, null] gives 2, size(p), the bytes of
    // p, 0.
    parcel.writeInt(length)
    for (index in 0 until length) {
        val parcelable = parcelables[index]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            writeSizedParcelable(parcel, parcelable, flags)
        }
    }
    finishVariableLengthField(parcel, start)
}

fun writeParcelableListField(parcel: Parcel, fieldId: Int, list: List<Parcelable?>?) {
    if (list == null) {
        return
    }
    val start = beginVariableLengthField(parcel, fieldId)
    val size = list.size
    parcel.writeInt(size)
    for (index in 0 until size) {
        val parcelable = list[index]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // Unlike the array writer, list elements are always written with flags 0.
            writeSizedParcelable(parcel, parcelable, 0)
        }
    }
    finishVariableLengthField(parcel, start)
}

/** Writes a field header with a placeholder length and returns the position where the payload starts. */
fun beginVariableLengthField(parcel: Parcel, fieldId: Int): Int {
    // 0xFFFF in the high 16 bits signals that the real length comes in the next int, which is
    // written as 0 for now. For example, starting at position 100, the header is at 100, the
    // placeholder at 104, and 108 is returned.
    parcel.writeInt(fieldId or 0xffff0000.toInt())
    parcel.writeInt(0)
    return parcel.dataPosition()
}

/** Goes back to the placeholder before [start] and writes the payload length into it. */
fun finishVariableLengthField(parcel: Parcel, start: Int) {
    val dataPosition = parcel.dataPosition()
    // The placeholder sits 4 bytes before start. The length is the distance from start to the
    // current end; for example, start 108 and end 140 writes 32 at 104. The position is then
    // restored so that later writes append.
    parcel.setDataPosition(start - 4)
    parcel.writeInt(dataPosition - start)
    parcel.setDataPosition(dataPosition)
}

/** Writes [parcelable] preceded by its written size in bytes. */
fun writeSizedParcelable(parcel: Parcel, parcelable: Parcelable, flags: Int) {
    val dataPosition = parcel.dataPosition()
    // This int only reserves the 4-byte slot that is later overwritten with the payload size.
    // Afterwards the position is moved back to payloadEnd so the next write follows the payload.
    parcel.writeInt(1)
    val payloadStart = parcel.dataPosition()
    parcelable.writeToParcel(parcel, flags)
    val payloadEnd = parcel.dataPosition()
    parcel.setDataPosition(dataPosition)
    parcel.writeInt(payloadEnd - payloadStart)
    parcel.setDataPosition(payloadEnd)
}

object PolicyLinks
