/*
 * Wraps a single AwanNetworkService in a read-only property.
 */
package app.kyc.di2

import com.teltatix.app.stilib.network.AwanNetworkService

class NetworkServiceHolder(
    val networkService: AwanNetworkService,
)
