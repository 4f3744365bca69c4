package app.listeners;

import android.widget.Toast;

import auth.AuthUser;
import auth.LinkResult;
import com.tornevo.core.activity.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.jee.one.R;
import logging.Logger;

/**
 * Handles the outcome of linking a credential to the current user.
 */
public final class SignInLinkListener implements OnCompleteListener<LinkResult> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;

    public SignInLinkListener(SignInActivity activity1, GoogleSignInAccount account2) {
        activity = activity1;
        account = account2;
    }

    @Override
    public final void onComplete(Task<LinkResult> task) {
        if (task.isSuccessful()) {
            Logger.debug("linkWithCredential:success");
            activity.firebaseUser = task.getResult().getUser();

            AuthUser currentUser = activity.firebaseUser;
            FirebaseAuth mAuth = FirebaseAuth.getInstance(currentUser.getApp());

            // On success, LinkTokenListener continues with the Google account, and failures go to
            // FailureLogger.linkFailure.
            Task tokenTask = mAuth.f(currentUser, true);
            tokenTask.addOnSuccessListener(new LinkTokenListener(this, account))
                    .addOnFailureListener(FailureLogger.linkFailure);

        } else {
            // On failure, the progress dialog is cancelled before the toast so it does not stay on
            // screen.
            activity.progressDialog.cancel();
            Logger.debug("linkWithCredential:failure %s", task.getException());
            Toast.makeText(activity,
                    activity.getString(R.string.social_auth_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
