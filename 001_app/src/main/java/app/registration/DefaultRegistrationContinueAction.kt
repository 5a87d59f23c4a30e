/*
 * Named singleton no-op used as the default registration continue callback.
 */
package app.registration

internal object DefaultRegistrationContinueAction : Function0<Unit> {
    override fun invoke() {
    }
}
