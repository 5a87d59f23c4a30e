package app.paging

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndexedPagingSourceTest {

    /** Serves pages of a fixed catalogue of [total] names, as the server does. */
    private class CatalogueSource(pageSize: Int, private val total: Int?, private val fail: Boolean = false) :
        IndexedPagingSource<Int, String>(pageSize) {
        val asked = mutableListOf<Int>()
        override suspend fun fetchPage(page: Int): Pair<List<String>?, Int?> {
            asked += page
            if (fail) throw IOException("offline")
            val from = page * pageSize
            val count = total ?: 0
            return Pair((from until minOf(from + pageSize, count)).map { "sku$it" }, total)
        }
    }

    private fun refresh(key: Int?) = LoadParams.Refresh(key, 20, false)

    @Test
    fun firstLoadStartsAtPageZeroAndCountsTheItemsLeft() = runBlocking {
        val source = CatalogueSource(pageSize = 20, total = 95)
        val page = source.load(refresh(null)) as LoadResult.Page
        assertEquals(listOf(0), source.asked)
        assertEquals(20, page.data.size)
        assertNull(page.prevKey)
        assertEquals(1, page.nextKey)
        assertEquals(75, page.itemsAfter)
    }

    @Test
    fun anEmptyPageEndsPaging() = runBlocking {
        val past = CatalogueSource(pageSize = 20, total = 30).load(refresh(5)) as LoadResult.Page
        assertTrue(past.data.isEmpty())
        assertNull(past.nextKey)

        val unknownTotal = CatalogueSource(pageSize = 20, total = null).load(refresh(0)) as LoadResult.Page
        assertTrue(unknownTotal.data.isEmpty())
        assertNull(unknownTotal.nextKey)
    }

    @Test
    fun aFailedFetchBecomesAnErrorResult() = runBlocking {
        val result = CatalogueSource(pageSize = 20, total = 95, fail = true).load(refresh(0))
        assertTrue(result is LoadResult.Error)
        assertTrue((result as LoadResult.Error).throwable is IOException)
    }
}
