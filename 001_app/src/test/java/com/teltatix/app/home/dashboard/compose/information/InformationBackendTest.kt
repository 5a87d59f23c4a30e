package com.teltatix.app.home.dashboard.compose.information

import android.app.Application
import app.di18.InformationService
import com.teltatix.app.network.AwanNetworkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** The home dashboard's information cards: the running promos, loaded for a logged-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InformationBackendTest {

    @Test
    fun theDashboardShowsTheRunningPromosAndStopsLoading() {
        AppBackend.start()
        AppBackend.member("081300000002")
        val viewModel = InformationViewModel(InformationService(AppBackend.app().create(AwanNetworkService::class.java)))

        viewModel.fetchInformationList()

        val promos = AppBackend.await { viewModel.informationList.value.ifEmpty { null } }
        assertEquals(listOf("PROMO-001" to "#1E88E5"), promos.map { it.id to it.backgroundColor })
        assertEquals(false, AppBackend.await { viewModel.isLoading.value?.takeIf { !it } })
    }
}
