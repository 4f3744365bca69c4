package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's GetTokenResult (com.google.firebase:firebase-auth): no registry
 * here serves it. What FirebaseUser.getIdToken answers: the user's ID token.
 */
public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    /** The ID token. */
    public String getToken() {
        return token;
    }
}
