package com.teltatix.app.stilib.ui.activity.kyc.tier

import android.app.Application
import app.kyc.di2.NetworkServiceHolder
import com.teltatix.app.stilib.data.model.request.KycTierFormRequest
import com.teltatix.app.stilib.network.AwanNetworkService
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** KYC for a higher tier: the bundle's form is loaded, one module's answers are sent, and the form comes back filled in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KycTierBackendTest {

    @Test
    fun theBusinessDataSentIsKeptOnTheSubmission() {
        AppBackend.start()
        AppBackend.member("081300000004")
        val viewModel = KycViewModel(NetworkServiceHolder(AppBackend.stili().create(AwanNetworkService::class.java)), Dispatchers.IO)
        val request = KycTierFormRequest(arrayOf("FORM-KYC-1:businessData"))

        viewModel.getForms(request)
        val form = AppBackend.await { viewModel.tierForms.value ?: viewModel.messages.value?.let { throw AssertionError("${it.cause}") } }.data.single()
        assertEquals("businessData", form.modules.single().name)

        val answers = """{"moduleData":{"storeName":"Toko Maju","monthlyRevenue":"15000000","businessPlaceOwnershipStatus":"OWNED"}}"""
        viewModel.submitForm(answers.toRequestBody("application/json".toMediaType()), form.id!!, "businessData")
        assertEquals("OK", AppBackend.await { viewModel.awanResponse.value ?: viewModel.messages.value?.let { throw AssertionError("${it.cause}") } }.status)

        viewModel.tierForms.value = null
        viewModel.getForms(request)
        val fields = AppBackend.await { viewModel.tierForms.value }.data.single().modules.single().sections.flatMap { it.fields }
        assertEquals("Toko Maju", fields.single { it.name == "storeName" }.data)
    }
}
