/*
 * Renders a checkbox beside an agreement sentence whose terms and privacy phrases carry string
 * annotations, so a tap on either phrase reports which one was hit. The caller owns the checked
 * state: the box shows the checked value it is given and sends changes out through
 * onCheckedChange. With the defaults, taps are ignored and the box stays unchecked. A tap on an
 * annotated phrase passes that annotation's item through LinkClickHandler to onLinkClick.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.teltatix.app.R

@Composable
fun TermsAgreement(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = IgnoreBoolean,
    onLinkClick: (String) -> Unit = IgnoreString
) {
    // The sentence is rebuilt on each recomposition from localized strings, and every appended
    // piece except the last ends with a space.
    val text = buildAnnotatedString {
        val normalSectionColor = MaterialTheme.colorScheme.primary
        val normalSectionFont = FontWeight.Normal
        append(stringResource(R.string.i_have_read_and_agree_with) + " ")
        withStyle(
            style = SpanStyle(color = normalSectionColor, fontWeight = normalSectionFont)
        ) {
            // The annotation covers everything appended up to pop, including the trailing space,
            // so a tap on that space still counts as a terms tap.
            pushStringAnnotation(
                tag = "TERMS_AND_CONDITIONS",
                annotation = "TERMS_AND_CONDITIONS",
            )
            append(stringResource(R.string.terms_of_conditions) + " ")
            pop()
        }
        append(stringResource(R.string.and) + " ")
        withStyle(
            style = SpanStyle(color = normalSectionColor, fontWeight = normalSectionFont)
        ) {
            // The tag and the item are equal, so the item alone tells the click handler which link
            // was hit.
            pushStringAnnotation(tag = "PRIVACY_AND_POLICY",annotation = "PRIVACY_AND_POLICY")
            append(stringResource(R.string.privacy_policy) + " ")
            pop()
        }
        append(stringResource(R.string.this_service))
    }
    Column (
        modifier = modifier
    ) {
        Row (
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(start = 8.dp),
                colors = CheckboxDefaults.colors(uncheckedColor = ColorPalette.swatchL)
            )
            // A tap at offset 0, inside the leading phrase, finds no annotation, so firstOrNull
            // yields null and nothing is called.
            ClickableText(
                text = text,
                modifier = Modifier.padding(end = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
                onClick = { offset ->
                    text.getStringAnnotations(offset, offset).firstOrNull()
                        ?.let {
                            LinkClickHandler(onLinkClick)(it.item)
                        }
                }
            )
        }
    }
}
