package testutil

import com.teltatix.app.stilib.network.AwanNetworkService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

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
