package order.data

/**
 * The order repository that the unit-variant flow is handed; [OrderRepositoryImpl] holds the API.
 */
interface OrderRepository
