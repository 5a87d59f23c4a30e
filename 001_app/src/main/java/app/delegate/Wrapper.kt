package app.delegate

/**
 * Holds one object for a caller that reaches it through [unwrap].
 */
interface Wrapper {
    fun unwrap(): Any
}
