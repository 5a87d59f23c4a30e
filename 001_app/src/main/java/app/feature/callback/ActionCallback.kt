/*
 * Callback contract for showing, dismissing, hiding, loading, messaging, clearing and retrying.
 */
package app.feature.callback

interface ActionCallback {
    fun onShow()
    fun onDismiss()
    fun onMessage(title : String, message : String)
    fun onLoading()
    fun onHide()
    fun onClear()
    fun onRetry()
}
