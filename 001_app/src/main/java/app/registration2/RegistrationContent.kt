/*
 * Builds a centred vertical registration panel from RegistrationProps. The panel stacks a small
 * rounded bar, an image, a mixed-weight notice and a two-button row, with spacers between them.
 * RegistrationContent takes the two callbacks from the props and passes them to ButtonGroup.
 * ButtonGroup gives each callback to its own surface, together with a label lambda from
 * ButtonLambdas. PartnershipNotice takes no input and builds its text from string resources. No
 * state is kept here, so each recomposition rebuilds the panel from the props and the theme.
 */
package app.registration2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.registration.BottomSheetLayoutProps.RegistrationProps
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui2.GradientSurface.renderGradientSurface
import app.ui2.ContentSurface.renderSurface
import com.teltatix.app.R

/**
 * The caller's modifier applies only to the outer Column, and every child creates its own fresh
 * Modifier.
 */
@Composable
fun RegistrationContent(
    registrationProps: RegistrationProps,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws a 60 by 6 dp bar in the theme's medium shape as an empty Box with only a
        // background.
        Box(
            modifier = Modifier
                .height(6.dp)
                .width(60.dp)
                .background(
                    color = ColorPalette.swatchQ,
                    shape = MaterialTheme.shapes.medium
                )
        )
        Spacer(Modifier.height(32.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_supplier_merchant), contentDescription = "",
            modifier = Modifier.size(200.dp)
        )
        Spacer(modifier = Modifier.height(Spacing.spaceXLarge))
        PartnershipNotice()
        Spacer(modifier = Modifier.height(Spacing.spaceXLarge))
        // onDismiss is wired to the primary click and onContinue to the secondary click.
        ButtonGroup(
            onPrimaryClick = registrationProps.onDismiss,
            onSecondaryClick = registrationProps.onContinue
        )
        Spacer(modifier = Modifier.height(Spacing.spaceXLarge))
    }
}

/**
 * Both surfaces get weight 1f, so after the fixed spaceLarge gap they split the remaining width
 * equally. For a row of width W and a gap g, each surface is (W - g) / 2 wide.
 */
@Composable
fun ButtonGroup(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This gradient surface pairs onPrimaryClick with the secondaryButton label.
        renderGradientSurface(
            modifier = Modifier.weight(1f),
            onClick = onPrimaryClick,
            content = secondaryButton
        )
        Spacer(Modifier.width(Spacing.spaceLarge))
        // This plain surface pairs onSecondaryClick with the primaryButton label.
        renderSurface(
            modifier = Modifier.weight(1f),
            onClick = onSecondaryClick,
            content = primaryButton
        )
    }
}

/**
 * Joins seven string resources into one paragraph. The spans alternate bold and normal, starting
 * and ending with bold, all in swatchJ.
 */
@Composable
fun PartnershipNotice() {
    // Taking body1's font family into every span keeps the theme typeface, so only the weight
    // differs between spans.
    val fontFamily = MaterialTheme.typography.body1.fontFamily
    val boldStyle = SpanStyle(color = ColorPalette.swatchJ, fontWeight = FontWeight.Bold, fontFamily = fontFamily)
    val normalStyle = SpanStyle(color = ColorPalette.swatchJ, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    // Spans appear in append order, so moving a line changes both the text order and the
    // bold/normal pattern.
    val annotatedString = buildAnnotatedString {
        withStyle(boldStyle) { append(stringResource(R.string.kami_bekerja_sama_dengan)) }
        withStyle(normalStyle) { append(stringResource(R.string.pt_simplefi_teknologi_indonesia_teltatix)) }
        withStyle(boldStyle) { append(stringResource(R.string.penyedia_program_pendanaan)) }
        withStyle(normalStyle) { append(stringResource(R.string.bridabex)) }
        withStyle(boldStyle) { append(stringResource(R.string.hanya_dapat_digunakan_untuk_berbelanja_di)) }
        withStyle(normalStyle) { append(stringResource(R.string.supplier_teltatix)) }
        withStyle(boldStyle) { append(stringResource(R.string.dan_tidak_diberikan_dalam_bentuk_tunai)) }
    }
    // Full width plus centre alignment centres each wrapped line of the paragraph within the
    // column.
    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
}
