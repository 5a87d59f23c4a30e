package app.addtocart

import android.app.Application
import androidx.paging.PagingSource
import com.teltatix.app.network.AwanNetworkService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** The supplier's catalogue on the add-to-cart screen: the pages its pager loads, searched by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SkuCatalogueBackendTest {

    @Test
    fun theSuppliersSkusAreListedAndSearchedByName() {
        AppBackend.start()
        AppBackend.member("081300000006")
        val repository = SkuRepository(AppBackend.app().create(AwanNetworkService::class.java))
        // as SkuRepository.fetchSku's pager makes its source
        fun names(name: String) = runBlocking {
            val page = SkuPagingSourceAction(repository, null, "SUP-001", name, null, null)()
                .load(PagingSource.LoadParams.Refresh(null, 10, false))
            (page as PagingSource.LoadResult.Page).data.map { it.name }
        }

        assertEquals(5, names("").size)
        assertEquals(5, repository.metadata.value?.totalElements)
        assertEquals(listOf("Mie Goreng Instan", "Bubur Instan Ayam"), names("instan"))
    }
}
