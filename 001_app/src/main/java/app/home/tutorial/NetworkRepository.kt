package app.home.tutorial

import com.teltatix.app.network.AwanNetworkService

/**
 * Holds the network service given at construction and declares no members.
 */
class NetworkRepository(
  private val apiService: AwanNetworkService
) {
}
