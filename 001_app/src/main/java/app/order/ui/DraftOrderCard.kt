/*
 * Draws a tappable card row for a draft order: a leading icon, a fixed bold label, the caller's
 * name as a round badge, and a trailing arrow. Only the name and the click callback come from the
 * caller, and nothing is remembered between recompositions.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.loan.confirmation.CardWithoutTonalElevation
import com.teltatix.app.R
import modifiers.badgeLayout
import theme.BadgeBackgroundColor
import theme.BadgeTextColor
import theme.ContentPadding
import theme.IconTextSpacing
import theme.PrimaryTextColor

/**
 * The name appears only inside the badge. The label beside the icon always comes from the
 * draft_order string resource.
 */
@Composable
fun DraftOrderCard(
    name: String,
    modifier: Modifier = Modifier,
    onDraftOrderCardClick: () -> Unit = {}
) {
    CardWithoutTonalElevation(modifier = modifier) {
        // Padding is applied before clickable, so the touch target and ripple cover only the area
        // inside ContentPadding, not the card's full bounds.
        Row(
            modifier = Modifier.padding(ContentPadding).clickable(onClick = onDraftOrderCardClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_draft_order),
                contentDescription = null,
                modifier = Modifier.padding(end = IconTextSpacing)
            )
            // The icon's end padding plus this start padding make the icon-to-label gap twice
            // IconTextSpacing.
            Text(
                text = stringResource(id = R.string.draft_order),
                modifier = Modifier.padding(start = IconTextSpacing),
                color = PrimaryTextColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.width(ContentPadding))
            // The background is outermost, so the circle covers the 2dp padding around the text as
            // well as the text itself.
            Text(
                text = name,
                modifier = Modifier
                    .background(BadgeBackgroundColor, CircleShape)
                    .padding(2.dp)
                    .badgeLayout(),
                color = BadgeTextColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
            // The weighted spacer takes whatever row width is left after the other children, which
            // pushes the arrow to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_blue),
                contentDescription = null,
                colorFilter = ColorFilter.tint(PrimaryTextColor)
            )
        }
    }
}
