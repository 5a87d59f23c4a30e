/*
 * Holds the network service that SkuCategoriesFetchSuspend uses for its category request.
 */
package mc

import com.teltatix.app.network.AwanNetworkService

class SkuCategoriesRepository(
    val networkService: AwanNetworkService
)
