/*
 * A callback object that reruns TextPair with the captured modifier and the two texts.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * 重组时重新调用 TextPair
 */
class ContentLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val text: String,
    private val secondaryText: String
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. The captured changedFlags are passed with bit 0 set,
        // along with the captured defaultFlags.
        TextPair(changedFlags or 1, defaultFlags, composer, modifier, text, secondaryText)
    }
}
