/*
 * Writes the sales-experiment-ended flag as true, only when the callback reports completion and
 * remote config says the experiment has ended.
 */
package app.hilt.wiring

class SalesExperimentEndedHandler(
    private val activity: com.teltatix.app.home.HomeActivity
) : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {
        if (completed && activity.remoteConfig.hasSalesExperimentEnded) {
            activity.preferences.preferences.edit()
                .putBoolean("is_sales_experiment_ended", completed).apply()
        }
    }
}
