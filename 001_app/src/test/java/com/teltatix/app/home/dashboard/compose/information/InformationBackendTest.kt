package com.teltatix.app.home.dashboard.compose.information

import android.app.Application
import app.di18.InformationService
import app.home.tutorial.NetworkRepository
import com.teltatix.app.home.dashboard.compose.tutorials.TutorialViewModel
import com.teltatix.app.network.AwanNetworkService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import kotlinx.coroutines.Dispatchers
import testutil.AppBackend

/** The home dashboard's information cards (the running promos) and tutorial videos, loaded for a logged-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class InformationBackendTest {

    @Test
    fun theDashboardShowsTheRunningPromosAndTheTutorials() {
        AppBackend.start()
        AppBackend.member("081300000002")
        val service = AppBackend.app().create(AwanNetworkService::class.java)
        val viewModel = InformationViewModel(InformationService(service))
        val tutorials = TutorialViewModel(NetworkRepository(service), Dispatchers.IO)

        viewModel.fetchInformationList()
        tutorials.fetchTutorials()

        val promos = AppBackend.await { viewModel.informationList.value.ifEmpty { null } }
        assertEquals(listOf("PROMO-001" to "#1E88E5"), promos.map { it.id to it.backgroundColor })
        assertEquals(false, AppBackend.await { viewModel.isLoading.value?.takeIf { !it } })
        assertEquals(listOf("TUTORIAL01"), AppBackend.await { tutorials.state.value.ifEmpty { null } }.map { it.url })
    }
}
