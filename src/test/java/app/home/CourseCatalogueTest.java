package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jee.one.R;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TestServer;

/** C1, C2: the courses tab shows its tabs, the categories from the server among them, and every course under "All courses". */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest {
    @Test
    public void theCoursesTabListsTheServersCoursesAndATapOpensOne() {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.tab_courses).performClick();
        TestServer.await(() -> activity.findViewById(R.id.course_tabs) != null
                && ((TabLayout) activity.findViewById(R.id.course_tabs)).getTabCount() == 6);
        TabLayout tabs = activity.findViewById(R.id.course_tabs);
        assertEquals("All courses", tabs.getTabAt(1).getText().toString());
        assertEquals("Class 12", tabs.getTabAt(5).getText().toString());

        tabs.getTabAt(1).select();
        ViewPager2 pager = activity.findViewById(R.id.course_tabs_viewPager);
        TestServer.await(() -> list(activity, pager) != null && list(activity, pager).getAdapter() != null
                && list(activity, pager).getAdapter().getItemCount() == 5 && list(activity, pager).getChildCount() > 0);
        RecyclerView courses = list(activity, pager);
        assertEquals("JEE Main 2026 Complete Batch", ((TextView) courses.getChildAt(0).findViewById(R.id.name)).getText().toString());

        courses.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The course list of the page the pager shows (ViewPager2 tags its pages "f" + position). */
    private static RecyclerView list(MainActivity activity, ViewPager2 pager) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_frame)
                .getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        return page instanceof AllCourseFragment && page.getView() != null ? page.getView().findViewById(R.id.course_list) : null;
    }
}
