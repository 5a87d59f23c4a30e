package app.addtocart

/**
 * Holds the back-press callback of the cart screen; a callback that returns true consumes the
 * press.
 */
class LoadingCallbackHolder {
    var backPressedCallback: (() -> Boolean)? = null
}
