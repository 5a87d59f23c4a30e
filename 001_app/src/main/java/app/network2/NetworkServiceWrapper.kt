package app.network2

import com.teltatix.app.stilib.network.AwanNetworkService

/**
 * Holds the given AwanNetworkService for the OTP routines, which call it through [networkService].
 */
class NetworkServiceWrapper(val networkService: AwanNetworkService)
