/*
 * Fills a lazy list with one option button per reason and passes each button the shared selected
 * value. A click stores the new selection and recomputes whether the other reason is chosen.
 */
package app.cancellation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class ReasonListBuilder(
    private val reasons: List<String>,
    private val selectedState: MutableState<String>,
    private val otherSelectedState: MutableState<Boolean>,
    private val otherReason: String
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // No keys are given, so items are identified by position, and NullItemKey gives every item
        // a null content type.
        scope.items(
            count = reasons.size,
            key = null,
            contentType = { index: Int -> NullItemKey(reasons[index]) }
        ) { index ->
            val reason = reasons[index]
            val selected = selectedState.value
            ReasonOptionButton(
                reason,
                Modifier,
                selected
            ) { newValue ->
                selectedState.value = newValue
                // The flag is true only when the newly stored selection equals otherReason.
                otherSelectedState.value = selectedState.value == otherReason
            }
        }
    }
}
