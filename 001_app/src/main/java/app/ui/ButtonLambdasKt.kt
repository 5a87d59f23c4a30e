package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Label of the confirming primary button
val primaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Ya, Batalkan Pesanan",
        style = MaterialTheme.typography.labelMedium
    )
}

// Label of the declining secondary button
val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Tidak",
        style = MaterialTheme.typography.labelMedium
    )
}

// Created but never referenced elsewhere
private val dialogContentLambda: @Composable () -> Unit = {
    CancelOrderContent()
}
