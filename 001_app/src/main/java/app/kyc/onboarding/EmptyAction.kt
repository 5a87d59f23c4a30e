/*
 * A () -> Unit that does nothing, for callers that need an action but have none.
 */
package app.kyc.onboarding

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
