// Stand-in for the location SDK's user-context API (not in the tree and not served by any registry).
package com.dortelor.sdk.usercontext.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's contexts as the SDK worked them out (home and work venues, the latest events, the
 * last known location and the semantic time), kept as one JSON array until the app has handed
 * them on. They sit in the SDK's own store, so a reset of the SDK forgets them with the user. The
 * SDK's detection pipeline, which adds them, is not in the tree.
 */
public final class UserContextApi {

    private static final String STORE = "dortelor_sdk";
    private static final String USER_CONTEXTS = "user_contexts";
    private static UserContextApi instance;

    private final SharedPreferences store;

    private UserContextApi(Context context) {
        this.store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static synchronized UserContextApi getInstance(Context context) {
        if (instance == null) {
            instance = new UserContextApi(context.getApplicationContext());
        }
        return instance;
    }

    /** The kept contexts as a JSON array, "[]" when there are none. */
    public String getUserContexts() {
        return store.getString(USER_CONTEXTS, "[]");
    }

    /** Forgets the kept contexts once they are handed on. */
    public void clearUserContexts() {
        store.edit().remove(USER_CONTEXTS).apply();
    }
}
