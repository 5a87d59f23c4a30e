/*
 * An RxJava Action that, when run, reads the device advertising id through the owner's context and
 * saves it in the owner's preferences. It then hands the feature flag a new AppOpenTracker and
 * logs the id to the error reporter and the app log. The id is saved before the tracker is handed
 * over.
 */
package advertising2;

import app.lambdas.AdvertisingIdClient;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import io.reactivex.functions.Action;

import reporting.ErrorReporter;

public final class AdvertisingIdRunnable implements Action {
    public final /* synthetic */ AnalyticsDeps owner;

    public /* synthetic */ AdvertisingIdRunnable(AnalyticsDeps deps) {
        this.owner = deps;
    }

    @Override
    public final void run() throws Exception {
        AnalyticsDeps analyticsDeps = owner;
        // Throws before any lookup or write if the owner was null.
        Intrinsics.checkNotNullParameter(analyticsDeps, "this$0");
        // The same info object supplies the id for the save and for both log lines.
        AdvertisingIdClient.AdvertisingIdInfo advertisingIdInfo = AdvertisingIdClient.INSTANCE.getAdvertisingIdInfo(analyticsDeps.getContext());
        analyticsDeps.getPreferences().setGaId(advertisingIdInfo.getId());
        analyticsDeps.getFeatureFlag().mixPanel(null, new AppOpenTracker(analyticsDeps));
        ErrorReporter.getInstance().log("Advertising id: " + advertisingIdInfo.getId());
        AppLog.INSTANCE.info("Advertising id: " + advertisingIdInfo.getId());
    }
}
