package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException
 * (com.google.firebase:firebase-config): no registry here serves it. The failure of a fetch that
 * came too soon after the last one.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {

    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
