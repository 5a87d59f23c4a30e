/*
 * Calls OptionGroupKt.showPolicyLinks with its stored arguments when invoked with a composer,
 * setting the lowest bit of changed and ignoring the int it is passed.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ValueFieldAction(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier,
    private val onValueChange: (String) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        OptionGroupKt.showPolicyLinks(changed or 1, defaults, composer, modifier, onValueChange)
    }
}
