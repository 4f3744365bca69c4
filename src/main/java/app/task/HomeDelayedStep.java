package app.task;

import android.content.Intent;

import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.fragment.FinanceMainHomeFragment;
import com.tornevo.core.fragment.MarketFragmentFinance;

import app.home.HomeFragment5;
import app.listeners.CoursePaymentActivity;

/**
 * A delayed step posted by the home screens and by sign-out. {@code kind} picks the step and
 * {@code target} is the screen it runs on.
 */
public final class HomeDelayedStep implements Runnable {
    public final Object target;
    public final int kind;

    public HomeDelayedStep(Object target, int kind) {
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
                // A second after each return to the screen, the featured courses are fetched
                // again; they come back through onCoursesFiltered.
                FinanceMainHomeFragment home = (FinanceMainHomeFragment) target;
                home.folderCourseViewModel.getFeaturedFolderCourses(home);
                return;
            }
            case 25: {
                HomeFragment5 home = (HomeFragment5) target;
                home.folderCourseViewModel.getFeaturedFolderCourses(home);
                return;
            }
            default: {
                // Once the view is up and the held snapshot replayed, a fresh snapshot is fetched,
                // then the sections that are not held.
                MarketFragmentFinance market = (MarketFragmentFinance) target;
                market.sensexDataViewModel.getSenNiftyData(market);
                market.sensexDataViewModel.getMarketSections(market);
            }
        }
    }
}
