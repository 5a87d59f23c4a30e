/*
 * Matches a URL host against lowercased entries, accepting "*", an exact host, or a subdomain.
 */
package network2

import okhttp3.HttpUrl
import java.util.Locale

class HostFilter(hosts: List<String>) {
    private var hosts = hosts.map { it.lowercase(Locale.US) }

    fun addHosts(hosts: List<String>) {
        this.hosts = hosts.map { it.lowercase(Locale.US) } + this.hosts
    }

    fun matches(url: HttpUrl): Boolean {
        val urlHost = url.host
        // With entry example.com, api.example.com matches but badexample.com does not.
        return hosts.any { "*" == it || urlHost == it || urlHost.endsWith(".$it") }
    }
}
