package state

/**
 * An error the register screen shows; a null message means there is none to show.
 */
data class ErrorState(val message: String?)
