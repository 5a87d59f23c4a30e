/*
 * Renders the sales-code question shown in a bottom sheet: an illustration, a centred prompt, then
 * a row with a no button on the left and a yes button on the right. The screen holds no state of
 * its own; each button only calls back into the given SalesCodeRegistrationProps, whose noHaveNot
 * and yesHave decide what happens next. The caller's modifier applies only to the outer column,
 * which centres its children both ways.
 */
package app.salescode.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.registration.BottomSheetLayoutProps
import app.ui.theme.Spacing
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.core.ui.presentation.components.SecondaryButton
import com.teltatix.app.R

object SalesCodeRegistrationScreen {

    @Composable
    fun Content(
        salesCodeRegistrationProps: BottomSheetLayoutProps.SalesCodeRegistrationProps,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed at 240dp tall; a null content description leaves this image out of
            // accessibility announcements.
            Image(
                painter = painterResource(id = R.drawable.img_sales_help),
                contentDescription = null,
                modifier = Modifier.height(240.dp)
            )

            // Only vertical padding of Spacing.spaceMedium, so the prompt is spaced from the image
            // above and the buttons below.
            Text(
                text = stringResource(id = R.string.have_a_sales_code_for_the_bridaBex),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = Spacing.spaceMedium),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons carry weight(1f), so they split the row width left after the spacer
                // equally; for example, 300 wide with a 20 gap gives each button 140.
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    onClick = { salesCodeRegistrationProps.noHaveNot() },
                    content = SalesCodeButtons.secondaryButtonContent
                )

                // Gap between no and yes buttons, taken out before the weighted split.
                Spacer(modifier = Modifier.width(Spacing.spaceLarge))

                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    onClick = { salesCodeRegistrationProps.yesHave() },
                    content = SalesCodeButtons.primaryButtonContent
                )
            }
        }

    }
}
