package androidx.lifecycle;

import android.content.Intent;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.fragment.MarketFragmentFinance;

import app.home.HomeFragment5;
import app.listeners.CoursePaymentActivity;

/**
 * A delayed step posted by the home screens and by sign-out (the app's own class, not part of the
 * lifecycle library). {@code kind} picks the step and {@code target} is the screen it runs on.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                // After sign-out the stack is cleared and the user starts again at sign-in.
                CoursePaymentActivity activity = (CoursePaymentActivity) target;
                Intent intent = new Intent(activity, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 24: {
                ((FinanceMainHomeFragment) target).afterResume();
                return;
            }
            case 25: {
                ((HomeFragment5) target).afterResume();
                return;
            }
            default: {
                // The market sections without a cached copy are requested once the view is up.
                ((MarketFragmentFinance) target).loadMarketData();
            }
        }
    }
}
