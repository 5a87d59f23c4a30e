/*
 * Named singleton no-op used as the default sales-code "yes" callback.
 */
package app.registration

internal object DefaultSalesCodeYesAction : Function0<Unit> {
    override fun invoke() {
    }
}
