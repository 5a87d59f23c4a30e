/*
 * Holds a fixed composable lambda that shows an indeterminate progress spinner centred in a
 * full-width column.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SampleContent {
	val content: @Composable () -> Unit =
		{
			Column(
				modifier = Modifier
					.padding(horizontal = 20.dp)
					.fillMaxWidth()
					.padding(top = 16.dp, bottom = 16.dp),
				horizontalAlignment = Alignment.CenterHorizontally) {

				CircularProgressIndicator()
			}
		}
}
