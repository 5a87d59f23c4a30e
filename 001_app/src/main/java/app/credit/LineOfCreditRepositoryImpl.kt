/*
 * Holds the line-of-credit store and network service, and exposes AppHelpers as the mapper that
 * mapping collectors use.
 */
package app.credit

import app.local.dao.LineOfCreditStore
import app.ui.util.AppHelpers
import com.teltatix.app.network.AwanNetworkService

class LineOfCreditRepositoryImpl(val dataStore: LineOfCreditStore, val networkService: AwanNetworkService) : LineOfCreditDataSource {
    override val mapper = AppHelpers
}
