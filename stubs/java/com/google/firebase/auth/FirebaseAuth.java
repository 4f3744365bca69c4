package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth): no registry here
 * serves it. No Firebase project or sign-in exists here, so nobody is ever signed in and signing
 * out has nothing to end.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
