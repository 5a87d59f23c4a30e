package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object OkButtonComposables {

    /**
     * Kept as a val so every button shares one content lambda instance. The 14dp side padding is
     * added inside the button.
     */
    val okButtonContent: @Composable () -> Unit = {
        Text(
            text = "Okay",
            color = Color.White,
            modifier = Modifier.padding(horizontal = 14.dp)

        )
    }
}
