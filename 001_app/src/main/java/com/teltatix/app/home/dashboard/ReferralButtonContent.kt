package com.teltatix.app.home.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.SkuViewHolder

@Composable
fun ReferralButtonContent(
    fragment: DashboardFragment,
) {

    // Tapping launches ReferralCodeOnboardActivity, or does nothing if the fragment has no
    // context.
    SkuViewHolder.ReferralButton(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp),
        onClick = ReferralOpener(fragment)
    )
}
