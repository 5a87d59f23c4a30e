package com.teltatix.app.stilib.presentation.screen.bridabex

import android.app.Application
import android.os.Looper
import app.bridabex.InterestFeeLoader
import com.teltatix.app.stilib.network.AwanNetworkService
import interest.InterestFeeRepository
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The info screen's fee reads: what BridaBexViewModel asks the fee endpoints and where the answers go. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BridaBexViewModelTest {

    private val requested = mutableListOf<String>()

    /** A service whose calls are answered here: fee details echo the amount as the repayment. */
    private fun service(): AwanNetworkService {
        // No request leaves the interceptor, so the trust manager needs no store of its own.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }) }
            .trustManagers[0] as X509TrustManager
        val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }
        val client = OkHttpClient.Builder().sslSocketFactory(tls.socketFactory, trust).addInterceptor { chain ->
            val url = chain.request().url
            requested += url.encodedPath + "?" + (url.encodedQuery ?: "")
            val (code, body) = when {
                url.encodedPath.endsWith("/fee/details") ->
                    200 to """{"data":{"interestRate":2.5,"repaymentAmountWithFee":${url.queryParameter("amount")}}}"""
                else -> 200 to """{"data":[{"tenor":7,"loyalFee":1.0,"nonLoyalFee":2.0}]}"""
            }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        return Retrofit.Builder().baseUrl("https://api.shopcredit.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AwanNetworkService::class.java)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun feeDetailsAskForTheChosenAmountAndTenorLandInLoanFeeDetailsAndHideTheLoader() {
        val model = BridaBexViewModel(InterestFeeRepository(service()), Dispatchers.Unconfined)

        model.fetchLoanApplicationFeeDetails("5000000", "7")
        idleUntil { model.loanFeeDetails.value != null }

        assertEquals(listOf("/v1.0/android-bff/loanApplications/fee/details?amount=5000000&tenor=7"), requested)
        assertEquals(5000000.0, model.loanFeeDetails.value!!.data!!.repaymentAmountWithFee, 0.0)
        assertEquals(false, model.loading.value)
    }

    @Test
    fun theInterestFeeLoaderStoresTheFeesThenClearsItsLoadingFlag() = runBlocking {
        val model = BridaBexViewModel(InterestFeeRepository(service()), Dispatchers.Unconfined)
        model.interestFeeLoading.value = true

        InterestFeeLoader(model)()

        assertEquals(7, model.interestFee.value!!.data!![0].tenor)
        assertFalse(model.interestFeeLoading.value!!)
    }
}
