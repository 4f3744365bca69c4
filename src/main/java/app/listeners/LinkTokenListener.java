/*
 * Runs the app's own social sign-in once Firebase has produced a fresh ID token for the linked
 * Google account, then either saves the session and moves on to the main screen or reports
 * failure. The request is built from the Google account and the device: its ANDROID_ID and the
 * stored FCM push token. The call is asynchronous, and both of its outcomes act on the
 * SignInActivity taken from the link listener. The error-response path and the network-failure
 * path share one helper that cancels that activity's progress dialog.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.model.SocialSignInResponse;

import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Google account is linked and its Firebase user has a fresh ID token: the app's own social
 * sign-in (post/social_login) runs with the account's name, e-mail and id.
 * On success the session is kept (USER_ID, TOKEN, EMAIL, PHONE; GOOGLE_SIGN_IN in the app's preferences) and the main screen opens;
 * otherwise the progress dialog closes with the social sign-in failure message.
 */
public final class LinkTokenListener implements OnSuccessListener<GetTokenResult> {
    /**
     * Source of the SignInActivity whose progress dialog, preferences and navigation this flow
     * drives.
     */
    public final SignInLinkListener linkListener;
    public final GoogleSignInAccount account;

    public LinkTokenListener(SignInLinkListener linkListener, GoogleSignInAccount account) {
        this.linkListener = linkListener;
        this.account = account;
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onSuccess(GetTokenResult result) {
        SignInActivity activity = linkListener.activity;
        // ANDROID_ID tells the server which device signed in; the HardwareIds lint warning is
        // suppressed for this read.
        String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to an empty string when no push token has been stored yet, so sign-in still
        // proceeds.
        String pushToken = PreferenceManager.getDefaultSharedPreferences(activity).getString("FCM_TOKEN", "");
        ApiClient.getInstance(activity).getApi()
                .socialLogin(account.getDisplayName(), account.getId(), deviceId, pushToken, "", account.getEmail())
                .enqueue(new Callback<SocialSignInResponse>() {
                    @Override
                    public void onResponse(Call<SocialSignInResponse> call, Response<SocialSignInResponse> response) {
                        SocialSignInResponse body = response.body();
                        // All four checks must pass; for example, an HTTP 200 whose body status is
                        // not 200, or whose data is null, still goes to the failure path.
                        if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                            SignUpModel user = body.getData();
                            // The session fields go to the default preferences, while
                            // GOOGLE_SIGN_IN below goes to the AppUtils preferences.
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putString("USER_ID", user.getUserid())
                                    .putString("TOKEN", user.getToken())
                                    .putString("EMAIL", user.getEmail())
                                    .putString("PHONE", user.getPhone())
                                    .apply();
                            // signing out then signs out of Google too (CoursePaymentActivity.hideLoading)
                            AppUtils.getPreferences(activity).edit().putBoolean("GOOGLE_SIGN_IN", true).apply();
                            // The dialog is closed before the activity finishes, so it is not left
                            // attached to a window that is going away.
                            activity.progressDialog.dismiss();
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        } else {
                            failed(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<SocialSignInResponse> call, Throwable t) {
                        failed(activity);
                    }
                });
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener on the progress dialog also runs.
     */
    private static void failed(SignInActivity activity) {
        activity.progressDialog.cancel();
        Toast.makeText(activity, activity.getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
    }
}
