package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jee.one.R;

import app.home.FolderAllCoursesFragment;

/**
 * The folder course list ("Courses", "Store", "Free Content" tiles and the see-all links): hosts the
 * folder course list, whose purchases end here in the checkout. The tiles pass "title" and write
 * the list's filter to NEW_COURSE_FILTER first. The search bar opens the folder course search.
 */
public class FolderCoursesActivity extends CustomAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_courses);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title == null ? "Courses" : title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.search_layout).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 10));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FolderAllCoursesFragment())
                    .commit();
        }
    }

    /**
     * Pays for an order the list made up: the server creates the order for the item with the study
     * material and book choices, and its answer opens the checkout (startCoursePayment's notes).
     */
    public final void startOrderPayment(Activity activity, int itemId, int itemType, String itemName, double amount,
            int studyMaterialSelected, int bookSelected) {
        paymentViewModel.callPaymentApi(this, itemId, String.valueOf(amount), activity, itemType, studyMaterialSelected,
                bookSelected);
    }
}
