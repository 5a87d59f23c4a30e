package network

import com.teltatix.app.stilib.network.AwanNetworkService

/**
 * Holds the AwanNetworkService instance.
 */
class NetworkServiceHolder(
    val networkService: AwanNetworkService
)
