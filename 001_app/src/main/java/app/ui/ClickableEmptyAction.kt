/*
 * Click action that does nothing. ClickableContainer uses it as its default onClick.
 */
package app.ui

object ClickableEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
