/*
 * UI contract for loading, refresh state, cart-tab selection and badge toggles.
 */
package app.hilt.wiring

interface HomeActions {
    fun showLoading(show: Boolean)
    fun selectCartTab()
    fun setRefreshing(refreshing: Boolean)
    fun updateToggles(showLoanBadge: Boolean, showCartBadge: Boolean)
}
