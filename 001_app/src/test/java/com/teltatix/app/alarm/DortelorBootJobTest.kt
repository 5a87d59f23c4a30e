package com.teltatix.app.alarm

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.dortelor.presentation.worker.DortelorUserContextWorker
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.FakeAndroidKeyStore

/**
 * The location SDK's boot job with the real application and graph: a reboot enqueues the hourly
 * user-context work under its one name, and the graph's worker factory builds that worker.
 */
@RunWith(RobolectricTestRunner::class)
class DortelorBootJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AwanApplication>()

    @Test
    fun aRebootEnqueuesTheUserContextWorkThatTheGraphBuilds() {
        DortelorBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DortelorUserContextWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertTrue(DortelorUserContextWorker::class.java.name in work.tags)

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            work.id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        val worker = app.workManagerConfiguration.workerFactory
            .createWorkerWithDefaultFallback(app, DortelorUserContextWorker::class.java.name, params)
        assertTrue(worker is DortelorUserContextWorker)
    }
}
