/*
 * Carries the use-limit and upgrade-limit callbacks; any that are not given default to no-op
 * objects.
 */
package app.upgrade

sealed class UpgradeLimitsAction {
    data class Impl(
        val onUseLimit: () -> Unit = EmptyUseLimitCallback,
        val onUpgradeLimit: () -> Unit = EmptyUpgradeLimitCallback
    ) : UpgradeLimitsAction()
}
