/*
 * Draws a centered panel made of an illustration, a paragraph assembled from five string resources
 * with two of them bolded, and a row of two equal-width buttons. The secondary button calls
 * onDismiss and the primary button calls onUnderstood on the props that are passed in. The
 * composable holds no state of its own, so whatever happens after a click is decided by those
 * callbacks.
 */
package app.registration2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import app.ui.theme.ColorPalette
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import app.ui.theme.Spacing.spaceMedium
import app.ui.theme.Spacing.spaceSmall
import app.registration.BottomSheetLayoutProps

@Composable
fun TeltaTixRegistration(
    teltaTixRegistrationProps: BottomSheetLayoutProps.TeltaTixRegistrationProps,
    modifier: Modifier = Modifier
) {

    // The caller's modifier is applied only to this outer Column; each child starts from a fresh
    // Modifier.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width is fixed at 240dp, and a null contentDescription makes accessibility services
        // skip the image.
        Image(
            modifier = Modifier.width(240.dp),
            painter = painterResource(id = R.drawable.ic_supplier_merchant),
            contentDescription = null
        )

        Text(
            modifier = Modifier.padding(vertical = spaceSmall),
            text = buildAnnotatedString {
                append(stringResource(R.string.kami_bekerja_sama_dengan))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // The trailing space is added inside the bold span, so the space is bold too.
                    // The plain pieces get no added space, so any spacing around them has to come
                    // from the resources.
                    append(stringResource(R.string.pt_simplefi_teknologi_indonesia_teltatix) + " ")
                }

                append(stringResource(R.string.awan_tempo_funding_program_provider))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.supplier_teltatix) + " ")
                }

                append(stringResource(R.string.and_not_given_in_cash))
            },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )

        // Because both buttons use weight(1f), they split whatever width is left after the spacer
        // equally.
        Row {
            SecondaryButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    teltaTixRegistrationProps.onDismiss()
                }
            ) {
                Text(
                    text = stringResource(R.string.kembali),
                    color = ColorPalette.secondaryButtonContent,
                    style = MaterialTheme.typography.button
                )
            }

            // size sets both the width and the height to spaceMedium; inside a Row, only the width
            // acts as the gap between the buttons.
            Spacer(modifier = Modifier.size(spaceMedium))

            PrimaryButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    teltaTixRegistrationProps.onUnderstood()
                }
            ) {
                Text(
                    text = stringResource(R.string.understand),
                    color = ColorPalette.primaryButtonContent,
                    style = MaterialTheme.typography.button
                )
            }
        }
    }
}
