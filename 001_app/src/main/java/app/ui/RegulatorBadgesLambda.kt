/*
 * Wraps a call to ClickableRegulatorBadges as a composable function object, passing the stored
 * modifier, click handler and flags, with the lowest bit of the stored change flags set.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class RegulatorBadgesLambda(
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) :
    Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    /**
     * The Int argument is ignored, and the stored changed value is used instead.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        ClickableRegulatorBadges(
            changed or 0x1,
            flags,
            composer,
            modifier,
            onClick
        )
    }
}
