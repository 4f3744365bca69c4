package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth): no registry here
 * serves it. The result of a sign-in or of linking a credential; since nobody signs in here, no
 * result is ever produced.
 */
public interface AuthResult {

    /** The user the operation signed in or linked. */
    FirebaseUser getUser();
}
