package app.pagination

/**
 * Keeps the pages a paging source has loaded, by page index, up to maxSize items in all.
 */
class PaginationHelper {
    val pages = LinkedHashMap<Int, List<*>>()

    fun put(index: Int, items: List<*>?, pageSize: Int, maxSize: Int) {
        if (items != null && index * pageSize < maxSize) {
            pages[index] = items
        }
    }
}
