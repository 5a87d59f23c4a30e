package app.referrer

import java.net.Inet4Address
import java.net.NetworkInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Finds this device's IPv4 address, sent with the install referral; null when it has none. */
class InstallReferrerFetcher {
    suspend fun fetch(): String? = withContext(Dispatchers.IO) {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress
    }
}
