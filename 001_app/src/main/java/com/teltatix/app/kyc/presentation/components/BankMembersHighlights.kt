/*
 * Lays out a static two-column credentials strip from string and drawable resources, with no state
 * or inputs beyond the outer modifier. The outer row gives the left column half its width. That
 * column stacks a caption over a row of two logos, and the right column takes the remaining width
 * and stacks a second caption over one logo. Both columns end with a 16dp spacer below their logo
 * row.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import app.theme.CaptionTextColor

@Composable
fun BankMembersHighlights(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
    ) {
        // Half of the row's incoming maximum width, so a 360dp row gives this column 180dp.
        Column(
            modifier = Modifier.fillMaxWidth(0.5f)
        ) {
            // Insets sit on each child rather than on the column, so this caption takes 16dp start
            // and top here and the logo row sets its own start inset.
            Text(
                text = stringResource(id = R.string.kyc_registered_and_supervised_by),
                style = MaterialTheme.typography.bodyMedium,
                color = CaptionTextColor,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Only the first logo carries the 16dp start inset, which lines it up with the
                // caption; the second logo follows directly after it.
                Image(
                    painter = painterResource(id = R.drawable.ic_image_ojk),
                    contentDescription = stringResource(id = R.string.kyc_ojk),
                    modifier = Modifier.padding(start = 16.dp)
                )

                Image(
                    painter = painterResource(id = R.drawable.img_ligal_safe),
                    contentDescription = stringResource(id = R.string.kyc_legal_safe)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The row measures this column against the width the first column left. So filling it takes
        // the whole remainder: for a 360dp row, 180dp.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
        ) {
            // No padding here, because the column's padding(16.dp) already places this caption
            // 16dp from the top, level with the left caption.
            Text(
                text = stringResource(id = R.string.kyc_member_of),
                style = MaterialTheme.typography.bodyMedium,
                color = CaptionTextColor
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.img_afpi),
                    contentDescription = stringResource(id = R.string.kyc_afpi)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}
