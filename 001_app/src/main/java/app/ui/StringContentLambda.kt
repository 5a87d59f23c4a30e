/*
 * A callback object that reruns ProvinceDropdownMenuData with the captured modifier, label and
 * location click handler.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * 重组时重新调用 ProvinceDropdownMenuData
 */
class StringContentLambda(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val label: String,
    private val onLocationClick: () -> Unit
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused. The captured changedFlags are passed with bit 0 set,
        // along with the captured defaultFlags.
        ProvinceDropdownMenuData(changedFlags or 1, defaultFlags, composer, modifier, label, onLocationClick)
    }
}
