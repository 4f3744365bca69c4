package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase:firebase-auth): no registry
 * here serves it. Makes the credential of a Google account from its ID token.
 */
public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
