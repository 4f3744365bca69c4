package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's ServerValue (com.google.firebase:firebase-database): no
 * registry here serves it. TIMESTAMP is the placeholder that the database replaces with its own
 * time when the value is written ({".sv": "timestamp"}, as the REST API takes it too).
 */
public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
