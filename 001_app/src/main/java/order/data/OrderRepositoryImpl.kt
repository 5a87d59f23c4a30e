/*
 * Implements OrderRepository by holding the order network services and adds no further members.
 */
package order.data

import com.teltatix.app.order.data.sources.OrderNetworkServices

class OrderRepositoryImpl(val cartApi: OrderNetworkServices) :
    OrderRepository {

}
