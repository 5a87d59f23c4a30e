/*
 * Lazily maps an index to the transformed list element at that index.
 */
package app.ui

class IndexedMapper(
    private val items: List<Any>,
    private val transform: (Any) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return transform(items[index])
    }
}
