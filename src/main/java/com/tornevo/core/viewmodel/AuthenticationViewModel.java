/*
 * Each public call follows one pattern: check the connection and answer at once with the
 * no-internet text when offline, build the Retrofit call through api(), enqueue it, and turn the
 * reply into one view callback. A reply counts as success only when it is 2xx, has a body and
 * carries status 200, plus user data for sign-up and sign-in. Every other reply goes through
 * PaymentViewModel.errorMessage, and a transport failure goes through failureMessage. Both sign-up
 * forms flatten into one string map for signUp, and both sign-up and password sign-in store the
 * user through signIn(SignUpModel).
 */
package com.tornevo.core.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jee.one.R;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.UpdateNameResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.NetworkUtils;
import app.util.UserSession;
import app.util.AppUtils;
import app.view.callback.ResultView;
import app.view.callback.SignUpView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signing up and the one-time passwords of signing in and of a forgotten password, checked by the server
 * against its users. A sign-up signs the new user in: the session (USER_ID, TOKEN, EMAIL, PHONE in the default
 * preferences, as {@link app.util.UserSession} reads them) and the user's details (USER_DETAILS in the app's
 * preferences) are kept. Sign-up answers through SignUpView (onSignUpError with the reason, no internet
 * included); a one-time password request through ResultView's onResult(sent, message).
 */
public class AuthenticationViewModel extends AndroidViewModel {

    /**
     * Key of the user details in AppUtils.getPreferences, apart from the default preferences that
     * hold the session; BharatXViewModel reads the same key for the user's name, so the two must
     * agree.
     */
    private static final String USER_DETAILS_KEY = "USER_DETAILS";

    /**
     * One Gson shared by the newer sign-up form and signIn(SignUpModel) to turn models into JSON
     * trees.
     */
    private final Gson gson = new Gson();

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
    }

    /** Signs up with the form's fields; imagePath is the profile photo's file, "" for none. */
    public void signUpWithExtraFields2(String email, String password, String phone, String name, String optional,
            String state, String district, String infoOne, String infoTwo, String imagePath, SignUpView view) {
        // The map must stay mutable because signUp adds mydeviceid and devicetoken to it;
        // LinkedHashMap keeps the fields in the order they are put.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("optional", optional);
        fields.put("state", state);
        fields.put("district", district);
        fields.put("info_one", infoOne);
        fields.put("info_two", infoTwo);
        // Only a non-blank path is decoded; a file BitmapFactory cannot read gives null, and then
        // the image field is left out instead of failing the sign-up.
        if (!AppUtils.isBlank(imagePath)) {
            Bitmap photo = BitmapFactory.decodeFile(imagePath);
            if (photo != null) {
                fields.put("image", AppUtils.encodeBitmap(photo));
            }
        }
        signUp(fields, view);
    }

    /** Signs up with the fields of the newer form (gender, height, weight, date of birth...). */
    public void signUpWithExtraFields(Context context, SignUpView view, NewSignUpPostModel model) {
        Map<String, String> fields = new LinkedHashMap<>();
        // Turns the model into a JSON tree and keeps only primitive members, each as its string
        // form: the number 170 becomes "170" and true becomes "true". Nested objects and arrays
        // are dropped, and Gson leaves null fields out of the tree by default, so unset fields are
        // not sent.
        for (Map.Entry<String, JsonElement> field : gson.toJsonTree(model).getAsJsonObject().entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                fields.put(field.getKey(), field.getValue().getAsString());
            }
        }
        signUp(fields, view);
    }

    private void signUp(Map<String, String> fields, SignUpView view) {
        // The connection is checked first, so an offline sign-up adds no device fields and makes
        // no call.
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onSignUpError(getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Both device fields are put into the caller's own map and replace any key of the same
        // name already in it.
        fields.put("mydeviceid", deviceId());
        // FCM_TOKEN is read from the default preferences; with none stored, an empty token is
        // sent.
        fields.put("devicetoken", PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("FCM_TOKEN", ""));
        api().signUp(fields).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse body = response.body();
                // Success needs a 2xx response, a body, status 200 inside it and user data. A 2xx
                // reply carrying another status goes to onSignUpError, with the text built by
                // PaymentViewModel.errorMessage from the response and the body's message.
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                    // The session is stored before onSignUpSuccess, so the view already finds the
                    // user signed in when it is told.
                    signIn(body.getData());
                    view.onSignUpSuccess(body.getData());
                } else {
                    view.onSignUpError(PaymentViewModel.errorMessage(response, body == null ? null : body.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                view.onSignUpError(failureMessage(t));
            }
        });
    }

    /** Signs in with an email or phone and the password (post/userLogin); answers through onResult(signedIn, message). */
    public void signIn(String emailOrPhone, String password, ResultView view) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The stored push token and this device's id go with the credentials, as in sign-up.
        String pushToken = PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("FCM_TOKEN", "");
        api().userLogin(emailOrPhone, password, pushToken, deviceId()).enqueue(new Callback<SignInResponse>() {
            @Override
            public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                SignInResponse body = response.body();
                // Same success rule as sign-up: 2xx, a body, status 200 and user data; only then
                // is the session stored.
                boolean signedIn = response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null;
                if (signedIn) {
                    signIn(body.getData());
                }
                String message = body == null ? null : body.getMessage();
                // On success the server's own message is passed as it is, possibly null; otherwise
                // errorMessage builds the text from the response and that message.
                view.onResult(signedIn, signedIn ? message : PaymentViewModel.errorMessage(response, message));
            }

            @Override
            public void onFailure(Call<SignInResponse> call, Throwable t) {
                view.onResult(false, failureMessage(t));
            }
        });
    }

    /** Keeps the session and the details (and referral credits) of the user who just signed in. */
    public void signIn(SignUpModel user) {
        // Session fields go to the default preferences, where UserSession reads them; apply writes
        // to disk later, but reads in this process see the new values at once.
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit()
                .putString("USER_ID", user.getUserid())
                .putString("TOKEN", user.getToken())
                .putString("EMAIL", user.getEmail())
                .putString("PHONE", user.getPhone())
                .apply();
        // The whole user model becomes a JSON tree, and the token is removed so it is kept only in
        // the session preferences and not in the stored details.
        JsonObject details = gson.toJsonTree(user).getAsJsonObject();
        details.remove("token");
        // This details string is what BharatXViewModel parses for the user's name; referral
        // credits are stored under their own key as the server sent them.
        AppUtils.getPreferences(getApplication()).edit().putString(USER_DETAILS_KEY, details.toString())
                .putString("AVAILABLE_REFERRAL_CREDITS", user.getReferralCredits()).apply();
    }

    /** Sends a one-time password for signing in to the user with this email or phone (get/sendotp). */
    public void getOTP(String emailOrPhone, ResultView view) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The server gets this device's id along with the email or phone.
        api().sendOtp(emailOrPhone, deviceId()).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                StatusResponseModel body = response.body();
                String message = body == null ? null : body.getMessage();
                // Only status 200 in a 2xx body counts as sent; the reply carries no data to
                // check.
                boolean sent = response.isSuccessful() && body != null && body.getStatus() == 200;
                view.onResult(sent, sent ? message : PaymentViewModel.errorMessage(response, message));
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                view.onResult(false, failureMessage(t));
            }
        });
    }

    /** Sends a one-time password for resetting the password of the user with this email or phone. */
    public void verifyEmailForOtp(String emailOrPhone, ResultView view) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // Unlike getOTP, no device id is sent with this request.
        api().checkEmailForPasswordReset(emailOrPhone).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                UpdateNameResponse body = response.body();
                String message = body == null ? null : body.getMessage();
                boolean sent = response.isSuccessful() && body != null && body.getStatus() == 200;
                view.onResult(sent, sent ? message : PaymentViewModel.errorMessage(response, message));
            }

            @Override
            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                view.onResult(false, failureMessage(t));
            }
        });
    }

    /**
     * Changes the signed-in user's password (post/changesecurity): the server checks the current
     * password and that the new one is confirmed.
     */
    public void changeSecurity(String currentPassword, String newPassword, String confirmPassword, ResultView view) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The user id comes from the stored session. The arguments go as new, current, confirm,
        // unlike this method's own parameter order, so their positions must match
        // ApiService.changeSecurity.
        api().changeSecurity(new UserSession(getApplication()).getUserId(), newPassword, currentPassword, confirmPassword)
                .enqueue(new Callback<UpdateNameResponse>() {
                    @Override
                    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                        UpdateNameResponse body = response.body();
                        String message = body == null ? null : body.getMessage();
                        boolean changed = response.isSuccessful() && body != null && body.getStatus() == 200;
                        view.onResult(changed, changed ? message : PaymentViewModel.errorMessage(response, message));
                    }

                    @Override
                    public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                        view.onResult(false, failureMessage(t));
                    }
                });
    }

    /**
     * Sets a new password for the signed-in user (post/changepassword), who is named by id and
     * email; the form has checked the confirmation and the password policy.
     */
    public void changePassword(String userId, String newPassword, String email, ResultView view) {
        if (!NetworkUtils.isConnected(getApplication())) {
            view.onResult(false, getApplication().getString(R.string.no_internet_connection));
            return;
        }
        // The email goes before the new password, the reverse of this method's parameter order.
        api().changePassword(userId, email, newPassword).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                // A 401 only hides the wait dialog and calls no onResult, so the view gets neither
                // a success nor an error message for it.
                if (response.code() == 401) {
                    view.hideLoading();
                    return;
                }
                UpdateNameResponse body = response.body();
                String message = body == null ? null : body.getMessage();
                boolean changed = response.isSuccessful() && body != null && body.getStatus() == 200;
                view.onResult(changed, changed ? message : PaymentViewModel.errorMessage(response, message));
            }

            @Override
            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                view.onResult(false, failureMessage(t));
            }
        });
    }

    /**
     * The lint check for hardware ids is suppressed for the ANDROID_ID read; a null from the
     * settings provider becomes "", so callers always get a non-null string to send.
     */
    @SuppressLint("HardwareIds")
    private String deviceId() {
        String id = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Takes the API from the ApiClient instance for the application context on each call, rather
     * than keeping it in a field.
     */
    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }

    /**
     * An IOException, which Retrofit reports for network trouble, maps to the no-internet text.
     * Any other throwable gives its message, or the string "null" from String.valueOf when it has
     * none.
     */
    private String failureMessage(Throwable t) {
        return t instanceof IOException ? getApplication().getString(R.string.no_internet_connection)
                : String.valueOf(t.getMessage());
    }
}
