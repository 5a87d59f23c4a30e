package com.teltatix.app.dortelor.presentation.worker

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.callbacks.HeaderInterceptor
import com.dortelor.sdk.usercontext.api.UserContextApi
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.teltatix.app.dortelor.data.save.api.DortelorSaveContextServices
import com.teltatix.app.dortelor.domain.save.DortelorSaveContextInteractor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LocalBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// The JDK's TLS for the client: a Conscrypt client gets no handshake through the JDK's HTTPS server.
@ConscryptMode(ConscryptMode.Mode.OFF)
class DortelorUserContextWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE)
    private val preferences = AppPreferences(prefs, context.getSharedPreferences("second", Context.MODE_PRIVATE))
    private val userContexts = UserContextApi.getInstance(context)

    /** The app's servers, as the graph's Retrofit reaches them: token header, coroutine adapter, Gson. */
    private fun run(): ListenableWorker.Result {
        val services = Retrofit.Builder().addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl("https://gateway.shop.example/v1.0/android-bff/")
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, preferences)).build())
            .build().create(DortelorSaveContextServices::class.java)
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        val worker = DortelorUserContextWorker(context, params, DortelorSaveContextInteractor(userContexts, services))
        return runBlocking { worker.doWork() }
    }

    @Test
    fun keptContextsStayUntilTheServersTakeThem() {
        context.getSharedPreferences("dortelor_sdk", Context.MODE_PRIVATE).edit().putString("user_contexts", CONTEXTS).commit()
        prefs.edit().putString("token", "ended-session").commit()
        assertEquals(ListenableWorker.Result.failure(), run())
        assertEquals(CONTEXTS, userContexts.userContexts)

        prefs.edit().putString("token", LocalBackend.instance().memberToken("081200009901", "secret1")).commit()
        assertEquals(ListenableWorker.Result.success(), run())
        assertEquals("[]", userContexts.userContexts)
    }

    companion object {
        private const val PLACE = """{"accuracyInMeters":20.0,"latitude":-6.2,"longitude":106.8}"""
        private const val CONTEXTS = """[{"memberId":7,"semanticTime":"MORNING","events":[],"lastKnownLocation":$PLACE,""" +
            """"home":{"geoLocation":$PLACE,"venueSignificance":"HOME","venueType":"RESIDENTIAL"},""" +
            """"work":{"geoLocation":$PLACE,"venueSignificance":"WORK","venueType":"SHOP"}}]"""

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = LocalBackend.stop()
    }
}
