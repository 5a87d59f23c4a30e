/*
 * Renders a dashboard notification preview. NotificationScreen collects the view model's
 * notification flow as Compose state and passes at most one entry to NotificationCard.
 * NotificationCard draws a header row with a label and a see-all link. Below it, an elevated card
 * holds the creation time, title, message and a right-arrow icon. The onSeeAllClick callback goes
 * from the screen into the card as onClick and fires only from the see-all text. No state is kept
 * here beyond the collected list.
 */
package app.hilt.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.loan.confirmation.CardWithoutTonalElevation
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.compose.notification.NotificationViewModel
import com.teltatix.app.network.model.NotificationEntities

@Composable
fun NotificationScreen(
    modifier: Modifier = Modifier,
    viewModel : NotificationViewModel = hiltViewModel(),
    onSeeAllClick: () -> Unit = {}
) {
    // Starts from an empty list, so nothing is drawn until the flow first emits, and each later
    // emission recomposes the screen.
    val notifications by viewModel.notifications.collectAsState(initial = emptyList())
    // Only the first list entry is checked: if its title is null, no card appears, even when later
    // entries have titles.
    notifications.firstOrNull()?.takeIf { it.title != null }?.let { notification ->
        NotificationCard(
            notification = notification,
            modifier = modifier,
            onClick = onSeeAllClick
        )
    }
}

@Composable
fun NotificationCard(
    notification: NotificationEntities,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.text_notification),
                style = MaterialTheme.typography.titleSmall
            )
            // This text is the only clickable element, so taps on the card body or the arrow do
            // nothing.
            Text(
                text = stringResource(R.string.text_see_all),
                modifier = Modifier.clickable { onClick() },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
        }

        // The caller's modifier is applied to this inner card, not to the outer Column, and
        // fillMaxWidth and padding are chained after it.
        CardWithoutTonalElevation(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            tonalElevation = 2.dp
        ) {
            Row {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    // A null creation time is passed into the formatted string resource as an
                    // empty string.
                    Text(
                        text = stringResource(R.string.text_jakarta_time_region, notification.timeCreated ?: ""),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Text(
                        text = notification.title ?: "",
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.labelLarge
                    )

                    Text(
                        text = notification.messages ?: "",
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // The weighted spacer takes the remaining width, which pushes the arrow to the end
                // of the Row.
                Spacer(modifier = Modifier.weight(1f))

                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_blue),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp)
                )
            }
        }
    }
}
