package app.registration

/**
 * Shared no-op for TeltaTix understood, so default props stay equal.
 */
internal object DefaultTeltaTixUnderstoodAction : Function0<Unit> {
    override fun invoke() {
    }
}
