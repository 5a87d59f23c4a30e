package app.local.dao

import com.teltatix.app.network.model.lineofcredit.LineOfCreditEntity
import f00.u0_2

/**
 * The observed entity is nullable, so observers must handle an absent line of credit.
 */
interface LineOfCreditStore {

    fun observeLineOfCredit(): u0_2<LineOfCreditEntity?>


    fun saveLineOfCredit(lineOfCreditEntity: LineOfCreditEntity)

    fun clearLineOfCredit()
}
