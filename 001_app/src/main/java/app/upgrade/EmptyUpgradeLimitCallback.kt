/*
 * A no-op callback, used as the default upgrade-limit action of UpgradeLimitsAction.Impl.
 */
package app.upgrade

object EmptyUpgradeLimitCallback : () -> Unit {
    override fun invoke() {}
}
