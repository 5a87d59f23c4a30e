/*
 * Stateless predicate on length after trimming: " abcd " trims to 4 and passes, "abc" fails.
 */
package app.supplier2

object MinLengthPredicate : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.trim().length > 3
    }
}
