/*
 * Holds the network service for promo information calls.
 */
package app.di18

import com.teltatix.app.network.AwanNetworkService

class InformationService(val apiService:AwanNetworkService) {

}
