/*
 * Named singleton no-op used as the default multi-device dismiss callback.
 */
package app.registration

internal object DefaultMultiDeviceDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
