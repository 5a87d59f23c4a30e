// Stand-in for the analytics SDK handle the app logs its screens and events through (its library
// is not served by any registry this project reaches). Events are written to the Android log.
package analytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public final class AnalyticsProvider {
    private static final String TAG = "Analytics";
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    private String userId;
    private String currentScreen;

    private AnalyticsProvider() {
    }

    public static AnalyticsProvider getInstance() {
        return INSTANCE;
    }

    public static AnalyticsProvider get() {
        return INSTANCE;
    }

    public static AnalyticsProvider instance() {
        return INSTANCE;
    }

    public static AnalyticsProvider getAnalytics() {
        return INSTANCE;
    }

    public void logEvent(Bundle params, String name) {
        Log.i(TAG, "event " + name + " screen " + currentScreen + " user " + userId + " " + params);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
    }
}
