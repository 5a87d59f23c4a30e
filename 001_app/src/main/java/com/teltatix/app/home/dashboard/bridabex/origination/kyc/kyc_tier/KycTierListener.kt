/*
 * Four callbacks a host implements: finish, next, submit and hiding its action bar.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.kyc_tier

interface KycTierListener {
    fun onFinishClick()
    fun onNextClick()
    fun onSubmitClick()
    fun onHideActionBar()
}
