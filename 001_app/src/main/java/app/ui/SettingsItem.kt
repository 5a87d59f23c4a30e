/*
 * Draws one settings row: a drawable icon beside a column holding a title, an optional subtitle
 * and an optional divider, with colours and sizes defaulting to values read from MaterialTheme.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.DividerColor

internal object SettingsItem {

	@Composable
	fun settingsItem(title: String,
	                 iconRes: Int,
	                 contentDescription: String?,
	                 modifier: Modifier = Modifier,
	                 titleColor: Color = MaterialTheme.colors.onSurface,
	                 titleSize: TextUnit = 14.sp,
	                 subtitle: String? = null,
	                 subtitleColor: Color = MaterialTheme.colors.secondary,
	                 subtitleSize: TextUnit = 14.sp,
	                 showDivider: Boolean = false,
	                 onClick: () -> Unit = {}) {
		Row(modifier = modifier) {
			Image(painter = painterResource(id = iconRes), contentDescription = contentDescription)
			Column(modifier = Modifier.padding(start=12.dp), verticalArrangement = Arrangement.Center) {
				// A null or empty subtitle gives the title 12dp top padding; with a subtitle it
				// gets none.
				Text(text = title,
				     modifier = Modifier.padding(top = (if (subtitle.isNullOrEmpty()) 12.dp else 0.dp)),
				     color = titleColor,
				     style = MaterialTheme.typography.caption.copy(fontSize = titleSize))

				// An empty subtitle is treated like null, so nothing is drawn and onClick never
				// fires.
				subtitle?.takeIf { it.isNotEmpty() }?.let {
					// onClick is bound only to the subtitle, not the row; clickable precedes
					// padding, so the 2dp gap is tappable too.
					Text(text = it, modifier = Modifier.clickable(onClick = onClick).padding(top = 2.dp),
						color = subtitleColor, fontSize = subtitleSize, style = MaterialTheme.typography.h6)
				}

				// The divider sits inside the text column after a 16dp gap, so it starts beside
				// the icon, not under it.
				if (showDivider) {
					Spacer(modifier = Modifier.height(16.dp))
					androidx.compose.material.Divider(modifier = Modifier.fillMaxWidth().height(1.dp), color = DividerColor)
				}
			}
		}
	}
}
