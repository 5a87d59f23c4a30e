package com.teltatix.app.core.ui.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// ERROR DIALOG 
internal val errorDialogContent: @Composable RowScope.() -> Unit = {
    Text("OK")
}
