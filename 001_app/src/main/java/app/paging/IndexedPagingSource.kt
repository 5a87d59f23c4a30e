/*
 * Adapts a page-number fetch into a Paging source. Load passes the key, or 0 on first load, to
 * fetchPage and turns a null or empty list into a terminal page. Otherwise it points to the next
 * page number and estimates the items left from the optional total. Pages never offer a previous
 * key, and errors thrown during the fetch become LoadResult.Error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.pagination.PaginationHelper

abstract class IndexedPagingSource<K : Int, V : Any>(
    val pageSize: Int
) : PagingSource<Int, V>() {
    val pageCache = PaginationHelper()

    override fun getRefreshKey(state: PagingState<Int, V>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        return when {
            // A previous key p means the anchor page is p+1.
            page?.prevKey != null -> page.prevKey!! + 1
            page == null -> null
            // Otherwise, a next key n means the anchor page was n-1, so nextKey 4 refreshes page
            // 3.
            page.nextKey != null -> page.nextKey!! - 1
            else -> null
        }
    }

    private suspend fun loadPage(params: LoadParams<Int>): LoadResult<Int, V> = try {
        val page = params.key
        val currentPage = page ?: 0
        val (items, total) = fetchPage(currentPage)

        if (items.isNullOrEmpty()) {
            // Both keys are null, so an empty fetch ends paging in each direction.
            LoadResult.Page(emptyList(), null, null)
        } else {
            val nextKey = currentPage + 1
            // Items left after the next page, when the total is known
            val itemsRemaining = total?.let { total ->
                when {
                    // With pageSize 20, total 100 and page 1, nextKey is 2 and 100-40=60 items
                    // remain; a total at or below pageSize, or below nextKey*pageSize, gives 0.
                    total > pageSize && total >= nextKey * pageSize -> total - nextKey * pageSize
                    else -> 0
                }
            } ?: 0

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey,
                itemsAfter = itemsRemaining
            )
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    abstract suspend fun fetchPage(page: Int): Pair<List<V>?, Int?>
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> = loadPage(params)
}
