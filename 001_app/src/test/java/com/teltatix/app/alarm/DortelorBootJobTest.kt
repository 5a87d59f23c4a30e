package com.teltatix.app.alarm

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dortelor.sdk.usercontext.api.UserContextApi
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.dortelor.presentation.worker.DortelorUserContextWorker
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.memberInGraph

/**
 * The location SDK's boot job with the real application and graph: a reboot enqueues the hourly
 * user-context work under its one name, the graph's worker factory builds that worker, and
 * JobScheduler runs it through WorkManager's declared job service.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DortelorBootJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()

        private const val PLACE = """{"accuracyInMeters":20.0,"latitude":-6.2,"longitude":106.8}"""
        private const val CONTEXTS = """[{"memberId":7,"semanticTime":"MORNING","events":[],"lastKnownLocation":$PLACE,""" +
            """"home":{"geoLocation":$PLACE,"venueSignificance":"HOME","venueType":"RESIDENTIAL"},""" +
            """"work":{"geoLocation":$PLACE,"venueSignificance":"WORK","venueType":"SHOP"}}]"""
    }

    private val app get() = ApplicationProvider.getApplicationContext<AwanApplication>()
    private val phone = "081300002801"

    @Test
    fun aRebootEnqueuesTheUserContextWorkThatTheGraphBuilds() {
        memberInGraph(phone)
        app.getSharedPreferences("dortelor_sdk", Context.MODE_PRIVATE).edit().putString("user_contexts", CONTEXTS).commit()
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

        // JobScheduler starts the job in WorkManager's service, which the manifest declares for it,
        // and the work hands the contexts the SDK kept to the servers, which take them.
        val job = AppBackend.await { app.getSystemService(JobScheduler::class.java).allPendingJobs.singleOrNull() }
        assertEquals("android.permission.BIND_JOB_SERVICE", app.packageManager.getServiceInfo(job.service, 0).permission)
        val service = Robolectric.buildService(SystemJobService::class.java).create().get()
        service.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        AppBackend.await { UserContextApi.getInstance(app).userContexts.takeIf { it == "[]" } }
    }
}
