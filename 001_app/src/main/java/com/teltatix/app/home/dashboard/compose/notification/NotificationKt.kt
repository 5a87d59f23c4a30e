/*
 * Shows the newest notification on a dashboard with a header that has a "see all" link.
 * Notification collects the view model's notifications as lifecycle-aware state and passes the
 * first one to NotificationUi. NotificationUi draws a header row and a card with the creation
 * time, title, message and a trailing arrow. Only the "see all" text handles taps, forwarding them
 * to onViewAllClick. The caller's modifier is applied to the card, not to the outer column.
 */
package com.teltatix.app.home.dashboard.compose.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.teltatix.app.R
import com.teltatix.app.network.model.NotificationEntities
import com.teltatix.app.postempo.presentation.screen.loan.CardWithoutTonalElevation

/**
 * Collection starts with an empty list, so nothing is drawn until the flow emits. By default
 * collection pauses while the lifecycle is below STARTED.
 */
@Composable
fun Notification(
    modifier: Modifier = Modifier,
    viewModel: NotificationViewModel = hiltViewModel(),
    onViewAllClick: () -> Unit = {},
) {
    // Only the first notification is shown, and only when it has a title
    viewModel.notifications.collectAsStateWithLifecycle(emptyList()).value.firstOrNull()?.let {
        // A notification with a null title is dropped entirely, even though NotificationUi could
        // draw its other fields.
        if (it.title != null) {
            NotificationUi(notification = it, modifier, onViewAllClick)
        }
    }
}


/**
 * The notification is nullable, and every field it reads falls back to an empty string. A null
 * notification therefore draws the layout with blank texts instead of failing.
 */
@Composable
fun NotificationUi(
    notification: NotificationEntities?,
    modifier: Modifier = Modifier,
    onViewAllClick: () -> Unit = {},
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
                text = stringResource(id = R.string.text_notification),
                style = MaterialTheme.typography.titleSmall
            )

            Text(
                text = stringResource(id = R.string.text_see_all),
                modifier = Modifier
                    .clickable {
                        onViewAllClick.invoke()
                    },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
        }

        // Only this card receives the caller's modifier. Sizing or click modifiers passed in
        // affect the card and leave the header row unchanged.
        CardWithoutTonalElevation(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            elevation = 2
        ) {
            Row(
                modifier = Modifier,
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    // timeCreated is passed as the resource's format argument. When it is null, an
                    // empty string is substituted, so the resource's fixed text still appears.
                    Text(
                        text = stringResource(
                            id = R.string.text_jakarta_time_region,
                            notification?.timeCreated ?: ""
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = notification?.title ?: "",
                        modifier = Modifier
                            .padding(top = 4.dp),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Text(
                        text = notification?.messages ?: "",
                        modifier = Modifier
                            .padding(top = 4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                // Pushes the arrow to the end of the row
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Max)
                )

                // The empty contentDescription leaves the arrow without a spoken label for
                // accessibility services.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_blue),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp),
                )
            }
        }
    }
}
