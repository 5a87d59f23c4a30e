/*
 * Passes text longer than three characters once trimmed, so " abcd " passes.
 */
package app.supplier

object PlacesTextLengthPredicate : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.trim().length > 3
    }
}
