/*
 * Named singleton no-op used as the default registration dismiss callback.
 */
package app.registration

internal object DefaultRegistrationDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
