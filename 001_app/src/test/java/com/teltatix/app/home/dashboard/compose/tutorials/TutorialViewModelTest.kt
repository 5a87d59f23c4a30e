package com.teltatix.app.home.dashboard.compose.tutorials

import android.app.Application
import android.os.Looper
import app.home.tutorial.NetworkRepository
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.BannerBridaBexResponse
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard's tutorial row: which banners it asks for, what it keeps, and how it fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialViewModelTest {

    private val requests = mutableListOf<List<Any?>>()
    private var answer: Deferred<BannerBridaBexResponse> = CompletableDeferred()
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AwanNetworkService::class.java)) { _, method, args ->
        if (method.name != "fetchBannerDeferred") throw UnsupportedOperationException(method.name)
        requests += args.toList()
        answer
    } as AwanNetworkService
    private val model = TutorialViewModel(NetworkRepository(api), Dispatchers.Unconfined)
    private val banner = BannerBridaBexResponse.DataItem(name = "Cara pesan", bannerType = "tutorial", id = "b1")

    private fun fetch() {
        runBlocking { model.fetchTutorials().join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadsOnlyActiveTutorialBannersAndSkipsEmptyEntries() {
        answer = CompletableDeferred(BannerBridaBexResponse(data = mutableListOf(banner, null)))

        fetch()

        assertEquals(listOf(listOf<Any?>(true, "tutorial")), requests)
        assertEquals(listOf(banner), model.state.value)
        assertEquals(false, model.loadingLiveData.value)
    }

    @Test
    fun failedReloadKeepsTheShownBannersAndReportsTheError() {
        answer = CompletableDeferred(BannerBridaBexResponse(data = mutableListOf(banner)))
        fetch()
        answer = CompletableDeferred<BannerBridaBexResponse>().apply { completeExceptionally(IOException("offline")) }

        fetch()

        assertEquals(listOf(banner), model.state.value)
        assertNotNull(model.errorLiveData.value)
        assertEquals(false, model.loadingLiveData.value)
    }
}
