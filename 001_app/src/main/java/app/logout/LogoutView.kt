package app.logout

/**
 * A screen that hears how a logout ended.
 */
interface LogoutView {
    /** Called when the logout starts, before the server or the local data is touched. */
    fun onEmptyResult() {}

    fun onLogoutSuccess()

    fun onLogoutError(errorMsg: String)
}
