package app.network2

import com.teltatix.app.stilib.network.AwanNetworkService

/**
 * Implements ResponseCallback around the given AwanNetworkService and declares no body of its own.
 */
class NetworkServiceWrapper(private val networkService: AwanNetworkService) : ResponseCallback
