/*
 * Forwards an integer index to onAnnotationClick with the label, wrapping the nullable-string
 * callback in StringCallbackAdapter on each call.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString

class OptionSelectorLambda(
    private val label: AnnotatedString,
    private val onSelected: Function1<String?, Unit>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        onAnnotationClick(label, index, StringCallbackAdapter(onSelected))
    }
}
