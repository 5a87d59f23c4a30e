package testutil

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import com.teltatix.app.stilib.network.AwanNetworkService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** Runs the presenters' IO and main-thread work on the calling thread. */
fun runRxOnCallingThread() {
    RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
}

fun resetRx() {
    RxJavaPlugins.reset()
    RxAndroidPlugins.reset()
}

/** An API whose calls are answered by [answer], given the method name and its arguments. */
fun service(answer: (String, Array<Any?>) -> Any?): AwanNetworkService =
    Proxy.newProxyInstance(AwanNetworkService::class.java.classLoader, arrayOf(AwanNetworkService::class.java)) { _, method, args ->
        answer(method.name, args ?: arrayOf())
    } as AwanNetworkService

/** The device's advertising-id service (Play services), as a plain stand-in. */
fun advertisingIdService() {
    val app = AppBackend.context as android.app.Application
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
        ComponentName("com.google.android.gms", "AdvertisingIdService"),
        object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply!!.writeNoException()
                if (code == 1) reply.writeString("ad-1") else reply.writeInt(0)
                return true
            }
        })
}
