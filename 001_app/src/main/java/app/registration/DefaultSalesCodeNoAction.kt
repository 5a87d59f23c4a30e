/*
 * Named singleton no-op used as the default sales-code "no" callback.
 */
package app.registration

internal object DefaultSalesCodeNoAction : Function0<Unit> {
    override fun invoke() {
    }
}
