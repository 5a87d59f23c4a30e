/*
 * Shows a label with a right-aligned button below it that calls the given action.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LabelRow(label: String, onClick: () -> Unit) {
    // The side padding is applied before fillMaxWidth, so the 20dp margins sit inside the full
    // width, with 16dp above and below.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)
    ) {
        Text(text = label)
        // Remembering the wrapper keyed on onClick hands Button the same instance across
        // recompositions until onClick changes.
        Button(
            onClick = remember(onClick) { InvokeActionWrapper(onClick) },
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 8.dp),
        ) { OkButtonComposables.okButtonContent() }
    }
}
