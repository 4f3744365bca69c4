package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth): no registry here
 * serves it. A provider's proof of who the user is, handed to FirebaseAuth.signInWithCredential.
 */
public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    /** The provider that issued the credential ("google.com"). */
    public String getProvider() {
        return provider;
    }
}
