package com.teltatix.app.auth.register.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.teltatix.app.R

// Content of the send button
internal val sendButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.send),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium
    )
}
