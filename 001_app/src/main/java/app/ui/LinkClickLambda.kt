/*
 * Wraps a link callback and passes each clicked link string to it unchanged.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class LinkClickLambda(
    val onLinkClick: (String) -> Unit
) : (String) -> Unit, Lambda<Unit>(1) {
    override fun invoke(link: String) {
        onLinkClick(link)
    }
}
