package di;

import hx.Function1;

import log.AppLog;

import yp.e_2;
import yp.j_2;

/**
 * Completion handler for a config refresh. On one branch it copies values read through PrefsReader
 * onto owner's fields; on the other it logs a failure. Both branches then call onCompleted.
 */
public final class CompletableCallback implements e_2 {
    public final PrefsReader owner;
    public final hx.Function1 onCompleted;

    public CompletableCallback(PrefsReader owner, hx.Function1 onCompleted) {
        this.owner = owner;
        this.onCompleted = onCompleted;
    }

    @Override
    public final void onComplete(j_2 task) {
        PrefsReader owner = this.owner;
        hx.Function1 onCompleted = this.onCompleted;
        if (task.n()) {
            Object updated = task.j();
            boolean isUpdated = true;

            AppLog.INSTANCE.debug("Config params updated: " + updated);
            PrefsReader.isFlagSet(owner, "force_update_required");

            String minVersionCode = owner.prefsSource.e("force_update_min_version");
            // True only when minVersionCode is non-empty. For example, "" gives true ^ true =
            // false and skips the parse, while "12" gives true ^ false = true.
            isUpdated = isUpdated ^ (minVersionCode.length() == 0 ? true : false);

            // A non-empty minimum version is parsed but not stored.
            if (isUpdated != false) {
                // A non-numeric value throws NumberFormatException here, so the fields below stay
                // unassigned and onCompleted is never called.
                Integer.parseInt(minVersionCode);
            }
            owner.rememberMe = PrefsReader.isFlagSet(owner, "has_sales_experiment_ended");

            PrefsReader.getStringOrEmpty(owner, "force_update_message");
            owner.token = PrefsReader.getStringOrEmpty(owner, "eligible_payjoy");
            owner.userName = PrefsReader.getStringOrEmpty(owner, "maintenance_status");
            owner.userEmail = PrefsReader.getStringOrEmpty(owner, "form_id");
            owner.biometricEnabled = PrefsReader.isFlagSet(owner, "scraping_status");
            PrefsReader.isFlagSet(owner, "enable_online_order");
            PrefsReader.getStringOrEmpty(owner, "holidays");
            owner.userPhone = PrefsReader.getStringOrEmpty(owner, "interval_notification");
            owner.storeName = PrefsReader.getStringOrEmpty(owner, "total_notification");
            owner.storeCode = PrefsReader.getStringOrEmpty(owner, "affiliate_support_phone_number");
            owner.autoLogin = PrefsReader.isFlagSet(owner, "awan_tempo_activation_entry_point");
            owner.notificationsEnabled = PrefsReader.isFlagSet(owner, "awan_tempo_ab_experiment_running");
            owner.storeAddress = PrefsReader.getStringOrEmpty(owner, "cs_awantoko_phone_number");
            owner.deviceId = PrefsReader.getStringOrEmpty(owner, "cs_bridabex_phone_number");
            owner.locale = PrefsReader.getStringOrEmpty(owner, "cs_whatsapp_number");
            // Both branches pass true, so onCompleted learns that handling ended, not which branch
            // ran.
            onCompleted.invoke(true);
        } else {
            AppLog.INSTANCE.error("Remote config activateFetched: failure", task.i());
            // Only userName is cleared on this path; every other owner field keeps its previous
            // value.
            owner.userName = "";
            onCompleted.invoke(true);
        }
    }
}
