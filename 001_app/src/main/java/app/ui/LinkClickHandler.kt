package app.ui

/**
 * Forwards a clicked link to [onClick].
 */
class LinkClickHandler(
    val onClick: (String) -> Unit
) : Function1<String, Unit> {

    override fun invoke(link: String) {
        // Passes the link on unchanged, with no null or empty check here.
        onClick(link)
    }
}
