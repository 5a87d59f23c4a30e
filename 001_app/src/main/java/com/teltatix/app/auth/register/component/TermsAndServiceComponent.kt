/*
 * Builds the agreement row for registration: a checkbox whose state belongs to the caller, next to
 * a sentence with two tinted, annotated link spans. The checkbox only reports changes through
 * onCheckedChange, so the caller must feed the new value back in as checked. Tapping a link span
 * passes its annotation string to isAgree, and taps on plain text call nothing.
 */
package com.teltatix.app.auth.register.component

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import theme.CheckboxUncheckedColor

@Composable
fun TermsAndServiceComponent(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    isAgree: (type: String) -> Unit = {},
) {

    // The sentence is rebuilt on every recomposition because it reads string resources and theme
    // colours.
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {

        // Each piece except the last gets a trailing space here, so the separate resource strings
        // join into one sentence.
        append(stringResource(R.string.i_have_read_and_agree_with) + " ")

        withStyle(style = SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Normal
        )
        ) {
            val termsLabel = stringResource(R.string.terms_of_conditions) + " "
            // Tag and annotation hold the same value, and the click handler reads only the
            // annotation value.
            pushStringAnnotation(tag = "TERMS_AND_CONDITIONS", annotation = "TERMS_AND_CONDITIONS")
            append(termsLabel)
            // pop closes the annotation so it covers just the label and its trailing space, and
            // withStyle then closes the style span by itself.
            pop()
        }

        append(stringResource(R.string.and) + " ")

        withStyle(style = SpanStyle(
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Normal
        )
        ) {
            val privacyLabel = stringResource(R.string.privacy_policy) + " "
            // This uses the same pattern as the terms link but with its own value, so isAgree can
            // tell which link was tapped.
            pushStringAnnotation(tag = "PRIVACY_AND_POLICY", annotation = "PRIVACY_AND_POLICY")
            append(privacyLabel)
            pop()
        }

        // The last piece gets no trailing space because it ends the sentence.
        append(stringResource(R.string.this_service))
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CheckboxUncheckedColor replaces only the unchecked colour, and the other checkbox
            // colours keep their defaults.
            Checkbox(
                checked = checked,
                modifier = Modifier
                    .padding(start = 8.dp),
                onCheckedChange = {
                    onCheckedChange(it)
                },
                colors = CheckboxDefaults.colors(uncheckedColor = CheckboxUncheckedColor)
            )
            // The click gives a character offset, and asking for annotations over the range from
            // that offset to itself returns those covering it. For example, a tap inside the terms
            // label gives TERMS_AND_CONDITIONS, while a tap in the leading words gives an empty
            // list and no call.
            ClickableText(
                text = annotatedLinkString,
                style = MaterialTheme.typography.bodyMedium,
                onClick = {
                    // The annotation at the clicked offset is passed on as the link type.
                    annotatedLinkString.getStringAnnotations(it, it)
                        .firstOrNull()?.let { result ->
                            isAgree(result.item)
                        }

                },
                modifier = Modifier
                    .padding(end = (16.dp)),
            )
        }
    }
}
