package com.dortelor.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's entry point, one per process. It keeps an install id for this device; initializing
 * links that id to the app's user through a {@link UserLinker}, and from then on it is the SDK's
 * user id. A reset forgets both, so the next initialization links a new install id.
 */
@DontObfuscate
public final class Dortelor {

    private static final String STORE = "dortelor_sdk";
    private static final String INSTALL_ID = "install_id";
    private static final String USER_ID = "user_id";
    private static Dortelor instance;

    private final Context context;
    private final SharedPreferences store;
    private volatile InitState initState = InitState.NOT_INITIALIZED;

    private Dortelor(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static synchronized Dortelor getInstance(Context context) {
        if (instance == null) {
            instance = new Dortelor(context.getApplicationContext());
        }
        return instance;
    }

    public InitState getInitState() {
        return initState;
    }

    public SdkStatus getSdkStatus() {
        return new SdkStatus(context, initState);
    }

    /** The linked user's id, or null before the first successful initialization. */
    public String getUserId() {
        return store.getString(USER_ID, null);
    }

    /**
     * Blocks while the linker runs (it usually asks the app's servers), so call it off the main
     * thread. Returns whether the SDK is initialized; a user linked before is not linked again.
     */
    public synchronized boolean initialize(UserLinker linker) {
        if (initState == InitState.INITIALIZED) {
            return true;
        }
        initState = InitState.INIT_IN_PROGRESS;
        boolean linked = false;
        try {
            if (getUserId() == null) {
                String installId = store.getString(INSTALL_ID, null);
                if (installId == null) {
                    installId = UUID.randomUUID().toString();
                    store.edit().putString(INSTALL_ID, installId).apply();
                }
                if (!linker.link(installId)) {
                    return false;
                }
                store.edit().putString(USER_ID, installId).apply();
            }
            linked = true;
            return true;
        } finally {
            initState = linked ? InitState.INITIALIZED : InitState.NOT_INITIALIZED;
        }
    }

    /** Stops detecting and forgets the user and the install id. */
    public synchronized void reset() {
        initState = InitState.RESETTING;
        store.edit().clear().apply();
        initState = InitState.NOT_INITIALIZED;
    }
}
