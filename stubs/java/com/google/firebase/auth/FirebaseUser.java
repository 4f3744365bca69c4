package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth): no registry here
 * serves it. No Firebase project or sign-in exists here, so no user is ever signed in and no
 * instance of this class is made; it only gives the signed-in user's type to the code that would
 * hold one.
 */
public abstract class FirebaseUser {

    /** The user's ID token, refreshed first when forceRefresh is set. */
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
