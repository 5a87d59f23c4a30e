package com.teltatix.app.core.ui.presentation.components

import androidx.compose.runtime.Composable

// COUNT DOWN 
internal val countDownContent: @Composable (Long, Boolean) -> Unit = { _: Long, _: Boolean ->
}
