/*
 * Declares what the origination callbacks push to the screen: the application number after
 * submission, the facility type response, and the last loan's details.
 */
package app.kyc.origination

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.FacilityTypeWithCodeResponse
import com.teltatix.app.stilib.data.model.response.LastLoanDetailsResponse

interface KycOriginationView : BaseView {
    fun showLoanApplicationNumber(loanApplicationId: String)

    fun showFacilityTypes(facilityTypeWithCodeResponse: FacilityTypeWithCodeResponse)

    fun showLastLoanDetails(lastLoanDetailsData: LastLoanDetailsResponse.LastLoanDetailsData)
}
