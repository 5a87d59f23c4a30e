package di;

import app.di.PrefsReader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.AppLog;

/**
 * Completion handler for a config refresh. On one branch it copies values read through PrefsReader
 * onto owner's fields; on the other it logs a failure. Both branches then call onCompleted.
 */
public final class CompletableCallback implements OnCompleteListener<Boolean> {
    public final PrefsReader owner;
    public final Function1<Boolean, Unit> onCompleted;

    public CompletableCallback(PrefsReader owner, Function1<Boolean, Unit> onCompleted) {
        this.owner = owner;
        this.onCompleted = onCompleted;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        PrefsReader owner = this.owner;
        Function1<Boolean, Unit> onCompleted = this.onCompleted;
        if (task.isSuccessful()) {
            Object updated = task.getResult();
            boolean isUpdated = true;

            AppLog.INSTANCE.debug("Config params updated: " + updated);
            owner.isFlagSet("force_update_required");

            String minVersionCode = owner.getRemoteConfig().getString("force_update_min_version");
            // True only when minVersionCode is non-empty. For example, "" gives true ^ true =
            // false and skips the parse, while "12" gives true ^ false = true.
            isUpdated = isUpdated ^ (minVersionCode.length() == 0 ? true : false);

            // A non-empty minimum version is parsed but not stored.
            if (isUpdated != false) {
                // A non-numeric value throws NumberFormatException here, so the fields below stay
                // unassigned and onCompleted is never called.
                Integer.parseInt(minVersionCode);
            }
            owner.setHasSalesExperimentEnded(owner.isFlagSet("has_sales_experiment_ended"));

            owner.getStringOrEmpty("force_update_message");
            owner.setEligiblePayjoy(owner.getStringOrEmpty("eligible_payjoy"));
            owner.setMaintenanceStatus(owner.getStringOrEmpty("maintenance_status"));
            owner.setFormId(owner.getStringOrEmpty("form_id"));
            owner.setScrapingStatus(owner.isFlagSet("scraping_status"));
            owner.isFlagSet("enable_online_order");
            owner.getStringOrEmpty("holidays");
            owner.setIntervalNotification(owner.getStringOrEmpty("interval_notification"));
            owner.setTotalNotification(owner.getStringOrEmpty("total_notification"));
            owner.setAffiliateSupportPhoneNumber(owner.getStringOrEmpty("affiliate_support_phone_number"));
            owner.setAwanTempoActivationEntryPoint(owner.isFlagSet("awan_tempo_activation_entry_point"));
            owner.setAwanTempoAbExperimentRunning(owner.isFlagSet("awan_tempo_ab_experiment_running"));
            owner.setCsAwantokoPhoneNumber(owner.getStringOrEmpty("cs_awantoko_phone_number"));
            owner.setCsBridabexPhoneNumber(owner.getStringOrEmpty("cs_bridabex_phone_number"));
            owner.setCsWhatsappNumber(owner.getStringOrEmpty("cs_whatsapp_number"));
            // Both branches pass true, so onCompleted learns that handling ended, not which branch
            // ran.
            onCompleted.invoke(true);
        } else {
            AppLog.INSTANCE.error("Remote config activateFetched: failure", task.getException());
            // Only maintenanceStatus is cleared on this path; every other owner field keeps its
            // previous value.
            owner.setMaintenanceStatus("");
            onCompleted.invoke(true);
        }
    }
}
