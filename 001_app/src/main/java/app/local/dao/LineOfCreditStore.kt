/*
 * Storage contract for one line-of-credit entity: observed as a Flow of a nullable value, saved,
 * or cleared.
 */
package app.local.dao

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import kotlinx.coroutines.flow.Flow

interface LineOfCreditStore {

    fun observeLineOfCredit(): Flow<LineOfCreditEntity?>


    fun saveLineOfCredit(lineOfCreditEntity: LineOfCreditEntity)

    fun clearLineOfCredit()
}
