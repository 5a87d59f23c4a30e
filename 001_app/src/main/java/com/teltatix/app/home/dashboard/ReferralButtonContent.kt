/*
 * Shows the referral card with 12dp horizontal and 8dp vertical padding; a click opens referral
 * code onboarding through ReferralOpener bound to the fragment.
 */
package com.teltatix.app.home.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.referral.ReferralCardWrapper

@Composable
fun ReferralButtonContent(
    fragment: DashboardFragment,
) {

    ReferralCardWrapper(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp),
        onClick = ReferralOpener(fragment)
    )
}
