/*
 * Callable composable that draws the left-arrow back icon, using the tint given at construction
 * and the content description "back" for accessibility services.
 */
package app.ui5

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.teltatix.app.R

// changed: change flags of the composable that created this content
class BackIconContent(private val changed: Int, private val tint: Color) {


    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = "back",
            tint = tint
        )
    }
}
