package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StatusResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.home.CourseRepository;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.NetworkUtils;
import app.util.UserSession;
import app.view.callback.EmptyStateView;
import app.view.callback.InstructorListView;
import app.view.callback.OtpView;
import app.view.callback.ResultView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home dashboard and the account screens around it: the slider, leads, OTP resend and check,
 * the profile completed after an OTP sign-in, the social links, and what is dropped when the user
 * signs out.
 */
public class DashboardViewModel extends AndroidViewModel {

    /** The calls this view model still waits on for the user. */
    private final List<Call<?>> pending = new ArrayList<>();

    public DashboardViewModel(@NonNull Application application) {
        super(application);
    }

    // ---- home content ----

    /** Refreshes the slider (the study pass slider when studyPass is set); the screen draws it in onEmpty. */
    public void fetchSliderData(EmptyStateView view, boolean studyPass) {
        CourseRepository.fetchSliderData(view, studyPass);
    }

    public List<SliderModel> getSliderData() {
        return CourseRepository.getSliderData();
    }

    public List<SocialLinksModel> getSocialLinks() {
        return new CourseRepository().getSocialLinks();
    }

    /** A page of the teachers (from start, the number already shown): the screen gets the page in showInstructors. */
    public void getInstructors(InstructorListView view, int start) {
        if (!ViewCall.begin(getApplication(), view)) return;
        api().getTeacherList(String.valueOf(start)).enqueue(new ViewCall<InstructorResponseModel>(getApplication(), view) {
            @Override
            void onData(InstructorResponseModel body) {
                view.showInstructors(body.getData() == null ? new ArrayList<>() : body.getData());
            }

            @Override
            void onNothing() {
                view.showInstructors(new ArrayList<>());
            }
        });
    }

    /** Records what the user did with an item ("Viewed", "Attempted"...): the lead's type, the item's type and id. */
    public void insertLeads(String type, int itemType, int itemId) {
        if (!NetworkUtils.isConnected(getApplication())) return;
        track(api().insertLeadsData(userId(), itemId, itemType, type)).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                pending.remove(call);
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                pending.remove(call);
            }
        });
    }

    // ---- OTP and profile ----

    /** Sends the OTP to a mobile number again, by text or call (type). */
    public void resendOtp(String mobile, String type, OtpView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        track(api().resendOtpWithCall(mobile, type)).enqueue(new OtpCall<StatusResponseModel>(view) {
            @Override
            void onData(StatusResponseModel body) {
                view.showMessage(body.getMessage());
            }
        });
    }

    /** Checks the OTP sent to an email or phone to reset its password. */
    public void resetPasswordVerifyOTP(String emailOrPhone, String otp, OtpView view) {
        if (!ViewCall.begin(getApplication(), view)) return;
        track(api().verifyOtp(emailOrPhone, otp)).enqueue(new OtpCall<OTPSignInResponse>(view) {
            @Override
            void onData(OTPSignInResponse body) {
                view.onOtpSignIn(body);
            }
        });
    }

    /** Completes the profile of a user signed in by OTP: contact, name, place, password and the extra answers. */
    public void updateProfileThroughOTPWithEmailAndPassword(String userId, String phone, String name, String state,
                                                            ResultView view, String email, String password,
                                                            String district, String infoOne, String infoTwo) {
        if (!ViewCall.begin(getApplication(), view)) return;
        HashMap<String, String> fields = new HashMap<>();
        fields.put("userid", userId);
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("state", state);
        fields.put("email", email);
        fields.put("password", password);
        fields.put("district", district);
        fields.put("info_one", infoOne);
        fields.put("info_two", infoTwo);
        track(api().updateProfileV3(fields)).enqueue(new ViewCall<StatusResponseModel>(getApplication(), view) {
            @Override
            void onData(StatusResponseModel body) {
                view.onResult(true, body.getMessage());
            }

            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                pending.remove(call);
                if (response.isSuccessful() && response.body() != null || response.code() == 401) {
                    super.onResponse(call, response);
                } else {
                    view.showLoading();
                    view.onResult(false, ViewCall.message(response));
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                pending.remove(call);
                if (!call.isCanceled()) super.onFailure(call, t);
            }
        });
    }

    /** An OTP answer: the data, or onOtpError with the server's reason. */
    private abstract class OtpCall<T> extends ViewCall<T> {
        private final OtpView view;

        OtpCall(OtpView view) {
            super(getApplication(), view);
            this.view = view;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            pending.remove(call);
            if (response.isSuccessful() && response.body() != null || response.code() == 401) {
                super.onResponse(call, response);
            } else {
                view.showLoading();
                view.onOtpError(ViewCall.message(response));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            pending.remove(call);
            if (!call.isCanceled()) super.onFailure(call, t);
        }
    }

    // ---- sign-out ----

    /** Drops what the home and course screens hold for the user who signs out. */
    public void clearData() {
        CourseRepository.clearSliderData();
        CourseStore.remove(getApplication(), CourseStore.MY_COURSES, CourseStore.SUBSCRIPTION_COURSES,
                CourseStore.SELECTED_COURSE, CourseStore.SELECTED_FOLDER_COURSE, CourseStore.SELECTED_GD_COURSE,
                CourseStore.SELECTED_INSTRUCTOR);
    }

    /** Stops waiting on the user's calls still in flight; their answers no longer reach a screen. */
    public void removeUserListeners() {
        for (Call<?> call : new ArrayList<>(pending)) {
            call.cancel();
        }
        pending.clear();
    }

    private <T> Call<T> track(Call<T> call) {
        pending.add(call);
        return call;
    }

    private String userId() {
        return new UserSession(getApplication()).getUserId();
    }

    private ApiService api() {
        return ApiClient.getInstance(getApplication()).getApi();
    }
}
