package interest

import com.teltatix.app.stilib.network.AwanNetworkService

/** The fee source of the credit-line info screen: BridaBexViewModel reads interest and loan fees through api. */
class InterestFeeRepository(val api: AwanNetworkService)
