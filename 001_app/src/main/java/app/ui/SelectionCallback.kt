package app.ui

/**
 * Resolves a click at a text offset into the annotated link and forwards it to [callback].
 */
class SelectionCallback(
    val text: z1.b_2,
    val callback: (String) -> Unit
) : Function1<Int, Unit> {

    /**
     * The annotation lookup at this offset happens in PolicyLinks.onAnnotationClick.
     */
    override fun invoke(offset: Int) {
        PolicyLinks.onAnnotationClick(text, offset, LinkClickLambda(callback))
    }
}
