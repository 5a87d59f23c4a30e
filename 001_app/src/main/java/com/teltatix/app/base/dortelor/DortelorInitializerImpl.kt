package com.teltatix.app.base.dortelor

import android.content.Context
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.UserLinker
import com.teltatix.app.network.AwanNetworkService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Starts the SDK for the signed-in member: the SDK's install id is linked to the member through
 * merchants/linkUser before the SDK counts as initialized. The link runs on the io scheduler and
 * the listener hears back on the main thread; a failed or refused link leaves the SDK off.
 */
class DortelorInitializerImpl(
    private val context: Context,
    private val service: AwanNetworkService
) : DortelorInitializer {

    override fun initialize(listener: DortelorInitListener) {
        val linker = UserLinker { installId -> service.sendDortelorInstalledId(installId).blockingFirst().isSuccessful }
        Single.fromCallable { Dortelor.getInstance(context).initialize(linker) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ initialized ->
                if (initialized) listener.onInitialized() else listener.onInitializationFailed()
            }, { listener.onInitializationFailed() })
    }

    override fun reset(onDone: () -> Unit) {
        Dortelor.getInstance(context).reset()
        onDone()
    }
}
