package app.cart.ordering

import com.teltatix.app.network.AwanNetworkService

/**
 * Holds the network service that both paging source factories pass to their sources.
 */
class OrderItemRepository(val apiService: AwanNetworkService)
