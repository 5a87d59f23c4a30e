/*
 * Holds one AwanNetworkService in a read-only property for callers to reach.
 */
package app.network

import com.teltatix.app.stilib.network.AwanNetworkService

class NetworkServiceHolder(val networkService: AwanNetworkService)
