package com.teltatix.app.base

import advertising2.AdIdErrorLogger
import advertising2.AdvertisingIdRunnable
import advertising2.AnalyticsDeps
import advertising.ErrorConsumer
import android.content.Context
import android.os.StrictMode
import androidx.work.Configuration
import com.teltatix.app.vault.SecretInterfaces
import com.google.firebase.messaging.FirebaseMessaging
import app.di20.AwanApplicationBase
import dagger.hilt.android.HiltAndroidApp
import flags.AppAnalytics
import app.logging.SilentLogTree
import monitoring.MonitoringInitializer
import secrets.SecretsLoader
import tasks.InitRunnable
import threading.ThreadFactory
import tracing.TracingConfig
import app.lambdas.LocaleContextWrapper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

@HiltAndroidApp
class AwanApplication : AwanApplicationBase(), Configuration.Provider {

  @Inject
  lateinit var workerFactory: c4.b_2

  @Inject
  lateinit var secretInterfaces: SecretInterfaces

  @Inject
  lateinit var featureFlag: AppAnalytics

  @Inject
  lateinit var analyticManager: AnalyticsDeps

  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

  override fun attachBaseContext(base: Context) {
    // The base context is wrapped before super runs, so the application context carries the
    // wrapped locale.
    super.attachBaseContext(LocaleContextWrapper(base).applyIndonesianLocale())
  }

  override fun onCreate() {
    // Hilt injects the fields during super.onCreate(), so none of them can be read before this
    // call.
    super.onCreate()
    // Fails fast when the secrets were not injected.
    secretInterfaces
    c00.f_2.b(c00.e0_2.a(c00.s0_2.b), null, 0, SecretsLoader(null), 3)

    // Registers the app's log tree with the shared logger.
    val forest = b10.a_2.a
    val tree: b10.a_2.b_2 = SilentLogTree()
    require(tree !== forest) { "Cannot plant Timber into itself." }
    val trees = b10.a_2.b
    // The array is rebuilt in the same lock as the add, so it always matches the list when the
    // lock is released.
    synchronized(trees) {
      trees.add(tree)
      b10.a_2.c = trees.toTypedArray()
    }

    // An empty builder gives a policy with no checks enabled, replacing any earlier VM policy.
    StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    // A Firebase Messaging failure is only printed; startup continues.
    runCatching {
      val instance = FirebaseMessaging.getInstance()
      instance.j.p(vt.s_2())
    }.onFailure { tr ->
      tr.printStackTrace()
    }
    ms.i_2.a().b("Application: onCreate")
    featureFlag.checkFlag(null) { isEnabled: Boolean ->
      if (isEnabled) {
        ms.i_2.a().b("Application: DataDog initialized")
        val initializer = MonitoringInitializer(this@AwanApplication)
        val config = TracingConfig()
        val threadCounter = AtomicLong(1L)
        // Monitoring setup runs on its own single thread and only when the flag is enabled.
        val executor = Executors.newSingleThreadExecutor(ThreadFactory(threadCounter))
        executor.execute(InitRunnable(1, initializer, config))
      }
    }
    LinkedHashSet<Any>()
    val manager = analyticManager
    val delayed = fw.b_2.a.c(TimeUnit.MILLISECONDS)
    val completable: xv.b_2 = fw.d_2(delayed, AdvertisingIdRunnable(manager))
    completable.a(ew.i_2(ErrorConsumer(AdIdErrorLogger), eo.l_2()))
  }

}
