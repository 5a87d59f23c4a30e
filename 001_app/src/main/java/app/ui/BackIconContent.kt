/*
 * Packages a tinted back-arrow icon as a reusable value, so it can be passed wherever a
 * @Composable () -> Unit slot is expected.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.teltatix.app.R

class BackIconContent(
    private val tint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
            tint = tint
        )
    }

}
