/*
 * Forwards each clicked link string unchanged to the wrapped callback.
 */
package app.ui5

class LinkClickHandler(private val onLinkClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(link: String) {
        onLinkClick(link)
    }

}
