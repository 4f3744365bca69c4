/*
 * Handles the result of linking a credential to the Firebase user on a SignInActivity. On success
 * it stores the linked user on the activity and requests a fresh ID token, which LinkTokenListener
 * receives together with the Google account. On failure it cancels the progress dialog, logs the
 * exception and shows a short toast that social sign-in failed.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.jee.one.R;
import logging.Logger;

public final class SignInLinkListener implements OnCompleteListener<AuthResult> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;

    public SignInLinkListener(SignInActivity activity1, GoogleSignInAccount account2) {
        activity = activity1;
        account = account2;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Logger.debug("linkWithCredential:success");
            // The user is stored on the activity before the token request, so the activity holds
            // it by the time the token listeners run.
            activity.firebaseUser = task.getResult().getUser();

            FirebaseUser currentUser = activity.firebaseUser;

            // On success, LinkTokenListener continues with the Google account, and failures go to
            // FailureLogger.logHandler.
            Task tokenTask = currentUser.getIdToken(true);
            tokenTask.addOnSuccessListener(new LinkTokenListener(this, account))
                    .addOnFailureListener(FailureLogger.logHandler);

        } else {
            // The progress dialog is closed only on this failure path; the success path leaves it
            // open.
            activity.progressDialog.cancel();
            Logger.debug("linkWithCredential:failure %s", task.getException());
            Toast.makeText(activity,
                    activity.getString(R.string.social_auth_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
