package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.util.AppUtils;
import stubs.server.StandInServer;
import stubs.server.TestServer;

/** H4: the home page shows the server's featured folder courses; a tap selects one and opens it. */
@RunWith(TestServer.Runner.class)
public class HomeCoursesTest {
    @After
    public void restore() {
        Home.restore();
    }

    @Test
    public void featuredFolderCoursesShowAndATapOpensTheCourse() {
        TestServer.start();
        // the server's configuration shows the two filter rows (NEET; class 12)
        MainActivity activity = Home.launch();
        RecyclerView featured = activity.findViewById(R.id.folder_featured_recycler);
        RecyclerView filterOne = activity.findViewById(R.id.folder_filter_one_recycler);
        RecyclerView filterTwo = activity.findViewById(R.id.folder_filter_two_recycler);
        // the two filter rows are fetched on resume (NEET; class 12), the featured courses a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await(() -> filterOne.getAdapter() != null && filterTwo.getAdapter() != null && featured.getChildCount() == 3
                && filterOne.getAdapter().getItemCount() == 2 && filterTwo.getAdapter().getItemCount() == 1);
        assertEquals("NEET Revision Folder", ((TextView) filterOne.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // nothing searched: no "Popular courses" heading over an empty row
        assertEquals(View.GONE, activity.findViewById(R.id.normal_featured_layout).getVisibility());
        assertEquals("JEE 2026 Droppers Folder Batch", ((TextView) featured.getChildAt(0).findViewById(R.id.title)).getText().toString());

        featured.getChildAt(1).performClick();
        assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // read back through the home page's own view model, where the tap stored it
        HomeFragment5 home = (HomeFragment5) activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        assertEquals("202", home.folderCourseViewModel.getSelectedCourse().getId());
    }

    @Test
    public void theClassicAndFinanceHomesFeaturedCoursesOpenTheCourseTapped() {
        StandInServer server = TestServer.start();
        for (String screen : new String[] {"classic", "finance"}) {
            Home.serve(TestServer.start(), "configuration", "{\"basic\":{\"HOME_SCREEN\":\"" + screen + "\"}}");
            MainActivity activity = Home.launch();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView featured = activity.findViewById(screen.equals("classic") ? R.id.course_recycler : R.id.folder_featured_recycler);
            TestServer.await(() -> featured.getChildCount() >= 3);
            // each featured course is listed once
            assertEquals(server.where("folder_courses", "featured", "1").size(), featured.getAdapter().getItemCount());
            featured.getChildAt(1).performClick();
            assertEquals(FolderCourseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // a course's details button opens its contents
            featured.getChildAt(0).findViewById(R.id.view_detail).performClick();
            assertEquals(FolderCourseTabContentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            Home.restore();
        }
    }
}
