/*
 * Wraps one AwanNetworkService, exposed as the public apiService property.
 */
package app.home.handlers

import com.teltatix.app.network.AwanNetworkService

class DashboardNetworkHolder(val apiService: AwanNetworkService)
