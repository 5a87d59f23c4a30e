package app.registration

/**
 * Shared no-op for TeltaTix dismiss, so default props compare equal.
 */
internal object DefaultTeltaTixDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
