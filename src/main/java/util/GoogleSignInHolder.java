package util;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The app's one set of Google sign-in options (default sign-in with the e-mail address), shared by
 * the screens that sign in or out with Google. instance is created on first use.
 */
public final class GoogleSignInHolder {
    public static GoogleSignInHolder instance;

    public final GoogleSignInOptions signInOptions =
            new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
}
