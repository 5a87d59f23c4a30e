package network

import com.teltatix.app.stilib.network.AwanNetworkService

/**
 * 持有 AwanNetworkService 实例
 */
class NetworkServiceHolder(
    val networkService: AwanNetworkService
)
