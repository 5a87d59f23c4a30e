/*
 * Named singleton no-op used as the default multi-device continue callback.
 */
package app.registration

internal object DefaultMultiDeviceContinueAction : Function0<Unit> {
    override fun invoke() {
    }
}
