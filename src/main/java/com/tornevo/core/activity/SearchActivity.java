/*
 * Builds one in-memory pool of courses when the screen opens and filters it locally on each
 * search; no request is made here. The pool holds the featured folder courses and, unless
 * showOnlyFolder is true, also all courses and the subscription courses, in that order. results
 * and the adapter are filled together, so a tapped row's position picks the course whose id goes
 * to SliderCourseActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listeners.ClickHandler2;
import app.util.AppUtils;

/**
 * Searches the courses the app has loaded by name, exam and teacher: performSearch (the search
 * button, ClickHandler2#2); close (devmenu.ClickDispatcher#25). Extras "ScreenName" (the screen that
 * opened it) and "showOnlyFolder" (only folder courses). A found course opens on the course screen.
 */
public class SearchActivity extends AppCompatActivity {
    private EditText searchInput;
    private TextView noDataText;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows: index i in both is the same course.
     */
    private final List<CourseModel> results = new ArrayList<>();
    /**
     * Filled once in onCreate by copying the view models' lists as they are at that moment; later
     * changes to those lists are not seen.
     */
    private final List<CourseModel> courses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        app.logging.Logger2.debug("Search from " + getIntent().getStringExtra("ScreenName"));
        FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courses.addAll(folderCourseViewModel.getFeaturedFolderCourses());
        // A missing extra counts as false, so by default all three lists are searched.
        if (!getIntent().getBooleanExtra("showOnlyFolder", false)) {
            CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
            courses.addAll(courseViewModel.getAllCourse());
            courses.addAll(courseViewModel.getSubscriptionCourses());
        }
        searchInput = findViewById(R.id.search_input);
        noDataText = findViewById(R.id.no_data_text);
        findViewById(R.id.search_button).setOnClickListener(new ClickHandler2(this, 2));
        findViewById(R.id.close_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 25));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView listView = findViewById(R.id.results_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, SliderCourseActivity.class);
            intent.putExtra("id", results.get(position).getId());
            startActivity(intent);
        });
    }

    /** Lists the courses whose name, exam or teacher holds the typed text. */
    public void performSearch(boolean hideKeyboard) {
        if (hideKeyboard) {
            AppUtils.hideKeyboard(this);
        }
        // Trimmed and lower-cased with Locale.ROOT, as the fields are in contains(), so matching
        // ignores case: "PHY" finds a course named "Physics".
        String query = searchInput.getText().toString().trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            Toast.makeText(this, "Type what to search for", Toast.LENGTH_SHORT).show();
            // An empty query keeps the previous results on screen.
            return;
        }
        results.clear();
        adapter.clear();
        for (CourseModel course : courses) {
            // The same course can sit in more than one source list; contains() on results, which
            // uses the model's equals, keeps it to one row. Null courses are skipped.
            if (course != null && !results.contains(course) && (contains(course.getCourseName(), query)
                    || contains(course.getExamName(), query) || contains(course.getTeacherName(), query))) {
                results.add(course);
                adapter.add(course.getCourseName());
            }
        }
        noDataText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static boolean contains(String text, String query) {
        // A null field never matches.
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }
}
