package network2

import okhttp3.Dns
import java.net.InetAddress
import kotlin.time.Duration.Companion.minutes

/**
 * Caches DNS results so the same address doesn't need to be looked up on every request.
 */
class CachingDns : Dns {

    private val delegate: Dns = Dns.SYSTEM

    private val defaultTtlNanos: Long = 30.minutes.inWholeNanoseconds

    private val ttlNanos: Long = defaultTtlNanos

    private val cache = mutableMapOf<String, ResolvedHost>()

    data class ResolvedHost(
        val hostname: String,
        val addresses: MutableList<InetAddress>
    ){
        // Taken when the entry is built, so age counts from resolution.
        val createdAtNanos = System.nanoTime()
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val cachedHost = synchronized(cache) { cache[hostname] }
        val ageNanos = System.nanoTime() - (cachedHost?.createdAtNanos ?: 0L)

        // Re-resolves when uncached, at least 30 minutes old, or empty.
        if(cachedHost == null || ageNanos >= ttlNanos || (cachedHost.addresses.isEmpty())) {
            val addresses = delegate.lookup(hostname)
            synchronized(cache) { this.cache[hostname] = ResolvedHost(hostname, addresses.toMutableList()) }
            return addresses
        } else {
            // Rotate the cached addresses so successive lookups start with a different one
            return synchronized(cache) {
                val removed = cachedHost.addresses.removeAt(0)
                cachedHost.addresses.add(removed)
                // A copy, so later rotations don't change lists already returned.
                cachedHost.addresses.toMutableList()
            }
        }
    }
}
