package app.di20

import android.app.Application
import android.os.Looper
import app.callbacks.ApiError
import java.io.IOException
import kotlinx.coroutines.CancellationException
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    private class ScreenViewModel : BaseViewModel(Dispatchers.Unconfined) {
        val loading = mutableListOf<Boolean>()

        init {
            loadingLiveData.observeForever { loading += it }
        }

        fun run(onError: ((ApiError) -> Unit)? = null, showLoading: Boolean = true, dismiss: () -> Unit = {}, block: suspend () -> Unit) =
            executeRoutine(showLoading, onError, dismiss, block)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aFailurePostsItsErrorAndTheSpinnerGoesOnAndOff() {
        val model = ScreenViewModel()
        val failure = IOException("offline")
        val answer = CompletableDeferred<Unit>()
        model.run { answer.await(); throw failure }
        idle()
        assertEquals(listOf(true), model.loading)

        answer.complete(Unit)
        idle()
        assertSame(failure, model.errorLiveData.value?.cause)
        assertEquals(listOf(true, false), model.loading)
    }

    @Test
    fun anErrorCallbackTakesTheErrorAndCancellationIsNotShown() {
        val model = ScreenViewModel()
        val handled = mutableListOf<Throwable?>()
        model.run(onError = { handled += it.cause }) { throw IOException("timeout") }
        model.run { throw CancellationException("left the screen") }
        idle()

        assertEquals("timeout", handled.single()?.message)
        assertNull(model.errorLiveData.value)
    }

    @Test
    fun withoutTheSpinnerTheCallerDismissesItsOwnLoading() {
        val model = ScreenViewModel()
        var dismissed = 0
        model.run(showLoading = false, dismiss = { dismissed++ }) {}
        idle()

        assertEquals(1, dismissed)
        assertEquals(emptyList<Boolean>(), model.loading)
    }

    @Test
    fun aSharedFlowKeepsTheLatestValueForLateCollectors() {
        val model = ScreenViewModel()
        model.setSharedFlow("send-otp", 1)
        model.setSharedFlow("send-otp", 2)

        assertEquals(listOf<Any?>(2), model.sharedFlows.getValue("send-otp").replayCache)
    }
}
