/*
 * Returns null for any index inside the list and throws for one outside it.
 */
package app.ui

class ItemLookup(private val items: List<Representative>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
