package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth): no registry here
 * serves it. No Firebase project or sign-in exists here, so nobody is ever signed in: a sign-in
 * with a credential fails, and signing out has nothing to end.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("No Firebase project here: " + credential.getProvider() + " sign-in refused"));
    }

    public void signOut() {
    }
}
