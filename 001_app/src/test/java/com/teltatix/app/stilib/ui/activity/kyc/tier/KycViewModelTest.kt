package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.app.Application
import android.os.Looper
import app.kyc.di2.NetworkServiceHolder
import com.teltatix.app.stilib.data.model.request.KycTierFormRequest
import com.teltatix.app.stilib.data.model.response.KycTierFormResponseData
import com.teltatix.app.stilib.network.AwanNetworkService
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tier forms request as the tier screens start it: the spinner, the result and the error path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycViewModelTest {

    private fun viewModel(forms: CompletableDeferred<KycTierFormResponseData>): KycViewModel {
        val service = Proxy.newProxyInstance(
            AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)
        ) { _, method, _ ->
            if (method.name == "getForms") forms else throw UnsupportedOperationException(method.name)
        } as AwanNetworkService
        return KycViewModel(NetworkServiceHolder(service), Dispatchers.Unconfined)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun formsArriveAndTheSpinnerHides() {
        val answer = CompletableDeferred<KycTierFormResponseData>()
        val model = viewModel(answer)
        model.getForms(KycTierFormRequest(arrayOf("KTP")))
        idle()
        assertEquals(true, model.loading.value)

        val forms = KycTierFormResponseData(arrayListOf())
        answer.complete(forms)
        idle()
        assertSame(forms, model.tierForms.value)
        assertEquals(false, model.loading.value)
        assertNull(model.messages.value)
    }

    @Test
    fun aFailedRequestReportsItsErrorAndHidesTheSpinner() {
        val answer = CompletableDeferred<KycTierFormResponseData>()
        val model = viewModel(answer)
        model.getForms(KycTierFormRequest(arrayOf("KTP")))
        answer.completeExceptionally(IOException("offline"))
        idle()
        assertEquals("There's problem with your connection.", model.messages.value?.errorMessage())
        assertEquals(false, model.loading.value)
        assertNull(model.tierForms.value)
    }
}
