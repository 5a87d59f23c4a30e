package app.upgrade

sealed class LimitsAction {
    /**
     * Both callbacks default to no-ops, so a caller can supply only the one it handles.
     */
    data class UpgradeLimitsAction(
        val onUseLimit: () -> Unit = EmptyUseLimitCallback,
        val onUpgradeLimit: () -> Unit = EmptyUpgradeLimitCallback
    ) : LimitsAction()
}
