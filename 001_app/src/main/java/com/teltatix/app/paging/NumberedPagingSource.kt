/*
 * Adapts a numbered-page fetch to Paging 3. Each load asks the subclass's fetchPage for one page
 * and the total item count. It then builds a page whose next key is the page number plus one, so
 * keys only move forward. An empty page ends paging, and getRefreshKey recovers the page number
 * nearest the anchor.
 */
package com.teltatix.app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import pagination.PaginationHelper

abstract class NumberedPagingSource<Key : Int, Value : Any>(val pageSize: Int) : PagingSource<Key, Value>(){

    val guard = PaginationHelper()

    private suspend fun loadPage(
        source: NumberedPagingSource<Key, Value>,
        params: LoadParams<Key>
    ): LoadResult<Key, Value> {
        return try {
            // The initial load has no key, so it starts at page 0.
            val page = params.key ?: 0
            val result = source.fetchPage(page)
            val items = result.first
            val totalSize = result.second ?: 0

            // A null or empty list returns a page with no next key, which stops further appends.
            if (items.isNullOrEmpty()) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null,
                )
            }

            // Items left after the pages loaded so far; only counted when the total spans more than one page
            val loadedCount = (page + 1).times(pageSize)
            // Example: with pageSize 20 and total 50, page 0 gives 30 items after, while page 2
            // counts 60 loaded, which is past 50, and gives 0.
            val itemsAfter = if (totalSize > pageSize && totalSize >= loadedCount) totalSize - loadedCount else 0

            // An itemsBefore of Int.MIN_VALUE is Paging's marker for an unknown count.
            return LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = (page + 1) as Key,
                itemsBefore = Int.MIN_VALUE,
                itemsAfter = itemsAfter,
            )

        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        val pageIndex = state.anchorPosition?.let {
            val page = state.closestPageToPosition(it)

            // loadPage sets prevKey to null on every page, so this normally falls through to
            // nextKey minus one, which is the anchor page's own number. For example, nextKey 3
            // gives refresh key 2.
            val result: Int? = page?.prevKey as Int?
            if (page != null && result != null) {
                return (result + 1) as Key
            }

            ((page?.nextKey as Int?) ?: return null) - 1
        } ?: return null

        return pageIndex as Key
    }

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadPage(this, params)
    }

    // Returns the items of the given page and the total number of items
    abstract suspend fun fetchPage(page: Int): Pair<List<Value>?, Int?>

}
