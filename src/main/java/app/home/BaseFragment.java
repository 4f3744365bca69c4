package app.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jee.one.R;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.binding.PaymentsDialogBinding;
import app.listeners.CoursePaymentActivity;
import app.util.AppUtils;
import app.util.UserSession;
import app.view.callback.BaseView;
import app.view.callback.BharatXView;
import app.view.callback.DynamicLinkListener;

/**
 * Base of the app's screens (CheckoutFragment among them): the host context, the app's preferences,
 * the signed-in user, the home content repository and the course, payment and lead view models,
 * all ready from onAttach.
 *
 * <p>As the BaseView of its screens it gives the methods the app's roles: onNetworkError() puts up
 * the "please wait" dialog (a request started), showLoading() takes it down (the request ended),
 * hideLoading() signs the user out (the server no longer accepts the session), onNoData() tells of
 * a finished purchase, and showMessage() shows a message.
 */
public class BaseFragment extends Fragment implements BaseView, BharatXView, DynamicLinkListener {

    public CourseRepository courseRepository;
    /** The app's preference file; the screens name it in several ways. */
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferenceStore;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences tilesSharedPreferences;
    public SharedPreferences paymentPrefs;
    public UserPrefs userPrefs;
    /** The signed-in user's session (id, name, email). */
    public UserSession loginManager;
    public Context hostContext;
    /** The host context between onAttach and onDetach (null before and after). */
    public Context context;
    public ProgressDialog progressDialog;
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public BharatXViewModel bharatXViewModel;
    public DashboardViewModel dashboardViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        hostContext = context;
        SharedPreferences appPreferences = AppUtils.getPreferences(context);
        sharedPreferences = appPreferences;
        preferenceStore = appPreferences;
        prefs = appPreferences;
        preferences = appPreferences;
        tilesSharedPreferences = appPreferences;
        paymentPrefs = appPreferences;
        userPrefs = new UserPrefs(appPreferences);
        loginManager = new UserSession(context);
        courseRepository = new CourseRepository();
        ViewModelProvider provider = new ViewModelProvider(this);
        courseViewModel = provider.get(CourseViewModel.class);
        paymentViewModel = provider.get(PaymentViewModel.class);
        customPaymentViewModel = provider.get(CustomPaymentViewModel.class);
        bharatXViewModel = provider.get(BharatXViewModel.class);
        dashboardViewModel = provider.get(DashboardViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /** Pause, stop and destroy take the wait dialog down, so it never outlives the screen. */
    @Override
    public void onPause() {
        super.onPause();
        showLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showLoading();
    }

    /** Records that the user acted on an item (for example "Viewed" a video of item type 6). */
    public void logActivity(String type, int itemId, int itemType) {
        saveLead(type, itemType, itemId);
    }

    /** Records a lead: what the user did ("Attempted"...) with an item of a type. */
    public void saveLead(String type, int itemType, int itemId) {
        dashboardViewModel.insertLeads(type, itemType, itemId);
    }

    /**
     * Shows a coupon's effect (null: refused) on a payment sheet. The sheets open in a
     * CoursePaymentActivity, which works out the breakdown and keeps the referral credits.
     */
    public void applyDiscount(PaymentsDialogBinding binding, DiscountModel discount) {
        ((CoursePaymentActivity) requireActivity()).applyDiscount(binding, discount);
    }

    // ---- BaseView, by the app's roles ----

    /** A request started: the non-cancelable "please wait" dialog (one at a time). */
    @Override
    public void onNetworkError() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** The request ended: the wait dialog goes. */
    @Override
    public void showLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The session is no longer valid: the user is signed out. A host that is a BaseView (the
     * payment activities) signs out with all it holds; otherwise the session is cleared here and
     * sign-in starts on a new task.
     */
    @Override
    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).hideLoading();
        } else if (activity != null) {
            new UserSession(activity).clear();
            Intent intent = new Intent(activity, SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /** A purchase is done: "transaction successful", and the purchase notice when the host is a payment activity. */
    @Override
    public void onNoData() {
        if (context == null) return;
        Toast.makeText(context, R.string.transaction_successful, Toast.LENGTH_LONG).show();
        if (getActivity() instanceof CoursePaymentActivity) {
            ((CoursePaymentActivity) getActivity()).showPurchaseNotification(AppUtils.getPurchaseNotification(context));
        }
    }

    @Override
    public void showMessage(String message) {
        if (context != null && !AppUtils.isBlank(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens CheckActivity with the title, message and flag as its "title", "message" and "type" extras. */
    @Override
    public void showDialog(String title, String message, int flag) {
        Intent intent = new Intent(requireActivity(), CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", flag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onStatusChanged(int status, String message, int code, int action, int buttonVisibility) {
    }

    /** Enrols the user in a free course (a folder course when flag is set); onNoData tells when it is done. */
    @Override
    public void onFlagUpdated(String courseId, Boolean flag) {
        courseViewModel.buyCourseForFree(this, courseId, flag);
    }

    // ---- BharatX and shared links ----

    /** The transaction is kept (BHARATX_TRANSACTION_MODEL) before its redirect page opens. */
    @Override
    public void onBharatXLoaded(BharatXDataModel model) {
        paymentPrefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(model)).apply();
        Intent intent = new Intent(requireActivity(), BharatXWebViewActivity.class);
        intent.putExtra("url", model.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void onDynamicLink(DynamicLinkModel model) {
        new ViewModelProvider(this).get(DynamicLinksViewModel.class).generateDynamicLink(requireActivity(), model);
    }

    @Override
    public void onDynamicLinkError(String message) {
        showMessage(AppUtils.getErrorMessage(message));
    }

    /** The signed-in user's details as sign-in keeps them (USER_DETAILS). */
    public static final class UserPrefs {
        private final SharedPreferences preferences;

        UserPrefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The user's name, or "" before anyone has signed in. */
        public String getName() {
            String details = preferences.getString("USER_DETAILS", null);
            if (AppUtils.isEmpty(details)) return "";
            try {
                JsonObject object = JsonParser.parseString(details).getAsJsonObject();
                return object.has("name") && !object.get("name").isJsonNull() ? object.get("name").getAsString() : "";
            } catch (RuntimeException e) {
                return "";
            }
        }

        public String getUserName() {
            return getName();
        }
    }
}
