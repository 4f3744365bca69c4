/*
 * Handles completion of Play services tasks in three ways, chosen by kind, with target cast to the
 * matching type. Kind 0 records a finished sign-out and kind 1 stores a freshly fetched FCM token.
 * Any other kind cancels a scheduled job.
 */
package app.listeners;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

import app.util.UserSession;
import app.logging.Logger2;
import app.util.AppUtils;

public final class TaskCompleteListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public TaskCompleteListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CoursePaymentActivity activity = (CoursePaymentActivity) target;
                // apply() writes the flag in the background without blocking this callback.
                activity.preferences.edit().putBoolean("GOOGLE_SIGN_IN", false).apply();
                Logger2.log("Google SignOut Success:");
                break;
            case 1:
                MutableLiveData token = (MutableLiveData) target;
                AppUtils.checkNotNullParameter(token, "$token");
                AppUtils.checkNotNullParameter(task, "task");
                // A failed task is only logged; the code still goes on to read its result.
                if (!task.isSuccessful()) {
                    Logger2.log("Fetching FCM registration token failed" + task.getException());
                }
                String fcm_token = "";
                try {
                    Object result = task.getResult();
                    AppUtils.checkNotNullExpressionValue(result, "getResult(...)");
                    fcm_token = (String) result;
                    Logger2.log("New Token received");
                } catch (Exception ignored) {
                }
                // If reading the result throws, the token stays empty, and that value is still
                // saved to the session and posted to observers.
                UserSession.getInstance().setFcmToken(fcm_token);
                token.setValue(fcm_token);
                break;
            // cancel(false) lets a run already under way finish and only stops runs that have not
            // started.
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }
}
