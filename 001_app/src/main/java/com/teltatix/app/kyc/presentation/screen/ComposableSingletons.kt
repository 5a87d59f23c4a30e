/*
 * Defines a reusable composable lambda that draws the BridaBex info header. It is a 16dp-padded
 * column with a body-style line and, 8dp below, a headline-style line, both in TextColor.
 */
package com.teltatix.app.kyc.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import theme.TextColor

/**
 * As a top-level val, one lambda instance is shared by every caller.
 */
internal val bridaBexInfoLambda: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(id = R.string.kyc_stocking_up_stalls_has_become_easier_with_awan_tempo), color = TextColor, style = MaterialTheme.typography.bodyMedium)
        Text(text = stringResource(id = R.string.kyc_two_hundred_million_with_exclamation), modifier = Modifier.padding(top = 8.dp), color = TextColor, style = MaterialTheme.typography.headlineSmall)
    }
}
