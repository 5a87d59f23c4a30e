/*
 * A no-op callback, used as the default use-limit action of UpgradeLimitsAction.Impl.
 */
package app.upgrade

object EmptyUseLimitCallback : () -> Unit {
    override fun invoke() {}
}
