/*
 * Handles a tap at a character offset by passing the annotated text and offset to showPolicyLinks,
 * then forwarding each annotation string it yields to onSelected.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString

class SelectionHandler(
    private val state: AnnotatedString, private val onSelected: (String) -> Unit
) : (Int) -> Unit {


    override fun invoke(offset: Int) {
        showPolicyLinks(state, offset) { annotation ->
            onSelected(annotation)
        }
    }
}
