package app.home.tutorial

import com.teltatix.app.network.AwanNetworkService
import com.teltatix.app.network.model.response.BannerBridaBexResponse
import com.teltatix.app.home.dashboard.compose.tutorials.BannerType

/**
 * Holds the network service given at construction; the dashboard's tutorial row loads through it.
 */
class NetworkRepository(
  private val apiService: AwanNetworkService
) {
  /** The active banners of the tutorial type. */
  suspend fun fetchTutorials(): BannerBridaBexResponse = apiService.fetchBannerDeferred(true, BannerType.TUTORIAL.value).await()
}
