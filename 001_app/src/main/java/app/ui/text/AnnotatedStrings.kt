package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * Puts [value] in bold where the template holds its "%1$s" argument, or after the template and a
 * space when it holds none.
 */
fun formatAnnotatedString(template: String, value: String): AnnotatedString = buildAnnotatedString {
    val argumentIndex = template.indexOf("%1\$s")
    append(if (argumentIndex < 0) "$template " else template.substring(0, argumentIndex))
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append(value)
    }
    if (argumentIndex >= 0) append(template.substring(argumentIndex + 4))
}
