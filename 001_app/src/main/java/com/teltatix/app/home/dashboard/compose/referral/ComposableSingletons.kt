package com.teltatix.app.home.dashboard.compose.referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R

// Label of the share button on the referral card
internal val shareButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.share_now),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.bodyMedium
    )
}
