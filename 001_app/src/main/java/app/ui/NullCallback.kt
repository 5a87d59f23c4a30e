package app.ui

/**
 * Callback that ignores its argument and always yields null.
 */
object NullCallback : Function1<Int, Nothing?> {

    override fun invoke(value: Int): Nothing? {
        // The Int argument is ignored, so every input, zero included, yields null.
        return null
    }
}
