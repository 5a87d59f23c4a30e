// Stand-in for Firebase Remote Config (not served by any registry this project reaches).
package com.google.firebase.remoteconfig;

/** What became of the last fetch. */
public class FirebaseRemoteConfigInfo {
    private final int lastFetchStatus;

    FirebaseRemoteConfigInfo(int lastFetchStatus) {
        this.lastFetchStatus = lastFetchStatus;
    }

    public int getLastFetchStatus() {
        return lastFetchStatus;
    }
}
