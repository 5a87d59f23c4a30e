/*
 * Holds OtpDigit's four arguments so the call can be passed around and rendered later as a
 * composable.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ReplayComposable(
    private val modifier: Modifier,
    private val id: Int,
    private val text: String,
    private val name: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OtpDigit(modifier, id, text, name)
    }

}
