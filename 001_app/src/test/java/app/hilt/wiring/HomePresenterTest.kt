package app.hilt.wiring

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.callbacks.NetworkGateway
import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.DataResponse
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import com.teltatix.app.network.model.response.installreferral.ReferralInstallRequest
import com.teltatix.app.network.model.response.installreferral.ReferralInstallResponse
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePresenterTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var referral: Observable<DataResponse<ReferralInstallResponse>> = Observable.empty()
    private var merchant: Observable<MerchantActiveDetailsResponse> = Observable.empty()

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeView::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        if (method.returnType == Void.TYPE) null else Unit
    } as HomeView

    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AwanNetworkService::class.java)) { _, method, _ ->
        when (method.name) {
            "updateReferralInstallObservable" -> referral
            "getMerchantActiveDetails" -> merchant
            else -> Observable.empty<Any>()
        }
    } as AwanNetworkService

    private val presenter = HomePresenter(NetworkGateway(service), view)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = AppPreferences(
        context.getSharedPreferences("home", Context.MODE_PRIVATE),
        context.getSharedPreferences("home2", Context.MODE_PRIVATE)
    )

    @Before
    fun trampolines() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theInstallReferrerIsSentWithThisDevicesAddress() = runBlocking {
        presenter.sendInstallReferrer(preferences, "utm_source=shop")

        val (name, args) = calls.single()
        assertEquals("sendIpAddress", name)
        assertTrue(args[0] == "" || (args[0] as String).matches(Regex("""\d+\.\d+\.\d+\.\d+""")))
        assertSame(preferences, args[1])
        assertEquals("utm_source=shop", args[2])
    }

    @Test
    fun aReportedInstallIsRememberedAndAFailedOneReachesTheView() {
        val request = ReferralInstallRequest("10.0.0.2", "utm_source=shop", "gaid")
        referral = Observable.error(IOException("offline"))
        presenter.repository.updateReferralInstall(request, DataResponseCallback(presenter, preferences))
        assertFalse(preferences.preferences.getBoolean("is_referral_api", false))
        assertEquals(listOf("handleError"), calls.map { it.first })

        referral = Observable.just(DataResponse(ReferralInstallResponse(ipAddress = "10.0.0.2")))
        presenter.repository.updateReferralInstall(request, DataResponseCallback(presenter, preferences))
        assertTrue(preferences.preferences.getBoolean("is_referral_api", false))
    }

    @Test
    fun merchantDetailsReachTheViewOnlyWithData() {
        merchant = Observable.just(MerchantActiveDetailsResponse(null))
        presenter.repository.getMerchantActiveDetails(MerchantDetailsCallback(presenter))
        assertTrue(calls.isEmpty())

        val details = MerchantActiveDetailsResponse.MerchantActiveDetails(supplierId = "s1", supplierName = "Toko")
        merchant = Observable.just(MerchantActiveDetailsResponse(details))
        presenter.repository.getMerchantActiveDetails(MerchantDetailsCallback(presenter))
        assertEquals("showMerchantDetails" to listOf<Any?>(details), calls.single())
    }
}
