/*
 * Shows a modal "please wait" dialog with a spinning indicator beside a text label, which the user
 * cannot close. It has no visibility flag, so it appears while it is in the composition and
 * disappears only when the caller stops composing it.
 */
package com.teltatix.app.auth.register.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.teltatix.app.R

/**
 * The caller's modifier is applied to the inner Surface, not to the Dialog window.
 */
@Composable
fun ProgressDialogLoader(modifier: Modifier = Modifier) {
    // The empty dismiss callback and both dismiss flags set to false mean that neither back
    // presses nor taps outside close the dialog.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = {
            Surface(
                modifier = modifier,
                contentColor = Color.White,
                content = {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // No progress value is passed, so the indicator spins continuously rather
                        // than showing a fraction.
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp)
                        )
                        // The horizontal padding puts a 12dp gap between the spinner and the
                        // label.
                        Text(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            text = stringResource(R.string.please_wait_),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            )
        }
    )
}
