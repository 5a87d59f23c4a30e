/*
 * Lays out two side-by-side action cards in one full-width column: one for ordering goods and one
 * for recording sales. Each card is built by actionButton from an icon, a title, a description and
 * a button label taken from string resources. orderActions supplies the resources and wraps each
 * parameterless callback into the label-taking callback that actionButton expects. actionButton
 * renders the card and, on tap, passes its label back. The column enables testTagsAsResourceId, so
 * UI test tools can see the orderNowButton and recordNowButton tags on the inner buttons as
 * resource ids.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import app.loan.confirmation.CardWithoutTonalElevation
import com.teltatix.app.R
import theme.PrimaryTextColor

/**
 * The opt-in is required because testTagsAsResourceId is marked ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun orderActions(
    modifier: Modifier = Modifier,
    onOrderClick: () -> Unit = {},
    onRecordClick: () -> Unit = {}
) {
    // Setting testTagsAsResourceId on this ancestor covers every testTag in its subtree, so both
    // button tags are exposed without repeating the setting per card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .semantics { testTagsAsResourceId = true }
    ) {
        // Each card has weight 0.5f, so the two cards split the padded row width evenly. The row's
        // 8dp sides plus each card's 8dp horizontal padding give 16dp at the outer edges and 16dp
        // between the cards.
        Row(modifier = Modifier.padding(start = 8.dp, top = 0.5.dp, end = 8.dp, bottom = 8.dp)) {
            // onOrderClick runs whenever this card's button is tapped, whatever its label.
            actionButton(
                painterResource(id = R.drawable.ic_order_trolley),
                stringResource(id = R.string.order_goods),
                stringResource(id = R.string.for_your_stall_needs),
                stringResource(id = R.string.text_button_order_now),
                Modifier.weight(0.5f).padding(horizontal = 8.dp),
                testTag = "orderNowButton",
                onActionButtonCLick = { onOrderClick() }
            )
            // Same rule as above: onRecordClick runs whenever this card's button is tapped.
            actionButton(
                painterResource(id = R.drawable.ic_order_notes),
                stringResource(id = R.string.record_sales),
                stringResource(id = R.string.to_record_goods_purchased),
                stringResource(id = R.string.record_now),
                Modifier.weight(0.5f).padding(horizontal = 8.dp),
                testTag = "recordNowButton",
                onActionButtonCLick = { onRecordClick() }
            )
        }
    }
}

/**
 * Stacks, top to bottom, a spacer, the icon, the bold title, the description and a full-width
 * button. The texts are shown as given, with no max-line limit set here. With the default
 * callback, a tap does nothing.
 */
@Composable
fun actionButton(
    icon: Painter,
    text: String,
    description: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    testTag: String = "",
    onActionButtonCLick: (String) -> Unit = {}
) {
    CardWithoutTonalElevation(
        modifier = modifier,
        shape = CardDefaults.shape,
        tonalElevation = 2.dp,
        content = {
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer adds 8dp to the column's own 8dp padding, giving 16dp above the
                // icon.
                Spacer(modifier = Modifier.height(8.dp))
                Image(painter = icon, contentDescription = "")
                Text(
                    text = text,
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = PrimaryTextColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = description,
                    modifier = Modifier.padding(vertical = 2.dp),
                    color = PrimaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The click reports the button label back to the caller
                PrimaryButton(
                    modifier = Modifier
                        .padding(start = 4.dp, top = 12.dp, end = 4.dp)
                        .fillMaxWidth()
                        .testTag(testTag),
                    onClick = { onActionButtonCLick(buttonText) }
                ) {
                    // The same buttonText is both displayed and passed to onActionButtonCLick, so
                    // the reported value always matches the visible label.
                    Text(text = buttonText)
                }
            }
        }
    )
}
