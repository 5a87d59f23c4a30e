/*
 * Shows the notification screen; its see-all click opens the notification list from the given
 * fragment.
 */
package com.teltatix.app.home.dashboard

import androidx.compose.runtime.Composable
import app.hilt.modules.NotificationScreen

@Composable
 fun DashboardTopBarContent(
    fragment: DashboardFragment,
) {
    NotificationScreen(
        onSeeAllClick = NotificationOpener(fragment)
    )
}
