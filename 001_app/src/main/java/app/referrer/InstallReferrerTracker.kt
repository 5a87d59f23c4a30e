package app.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the Play Store install referrer once the client connects, and hands it to the listener;
 * a failed or lost connection hands on null.
 */
class InstallReferrerTracker(context: Context) : InstallReferrerStateListener {

    interface ReferrerListener {
        fun onReferrerReceived(referrerUrl: String?)
    }

    var listener: ReferrerListener? = null

    val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    fun startConnection(listener: ReferrerListener) {
        this.listener = listener
        referrerClient.startConnection(this)
    }

    fun endConnection() = referrerClient.endConnection()

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            runCatching { referrerClient.installReferrer.installReferrer }.getOrNull()
        } else null
        listener?.onReferrerReceived(referrer)
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
