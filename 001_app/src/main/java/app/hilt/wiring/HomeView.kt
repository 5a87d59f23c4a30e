/*
 * Contract that the home presenter's helpers and callbacks call into, covering tab switching,
 * notifications, merchant details, logout, alarm permission, and the IP address and referrer
 * steps.
 */
package app.hilt.wiring

import app.di20.BaseView
import com.teltatix.app.network.model.response.MerchantActiveDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import prefs.AppPreferences

interface HomeView : BaseView {
    fun showIpAddress(notificationType: String)
    fun selectCartTab()
    fun openNotificationLink()
    fun selectLoanTab()
    fun logOut()
    fun showVerifyingDialog()
    fun clearPendingAdminFeeFlag()
    fun showNotificationTriggers(response: NotificationTriggersResponse)
    fun trackNotificationClick()
    fun showMerchantDetails(details: MerchantActiveDetailsResponse.MerchantActiveDetails)
    /**
     * Ipv4HostAddressSuspend passes an empty ip when its address fetch returns null, and an empty
     * referrer when none was given.
     */
    fun sendIpAddress(ip: String, preferences: AppPreferences, referrer: String)
    fun saveIpAddress(referrer: String?, preferences: AppPreferences)
    suspend fun requestAlarmPermission()
}
