package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.jee.one.R;

import app.home.CourseDetailFragment;

/**
 * A course's explore page (CourseDetailFragment, for the course chosen before opening it): demo,
 * details, faculty and FAQs, and the purchase, which opens the gateway's checkout for the price
 * the page worked out.
 */
public class CourseExploreActivity extends CustomAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_explore);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CourseDetailFragment())
                    .commit();
        }
    }

    /** Creates the order for the course at price and opens the checkout for it. */
    public void startPayment(int itemId, int itemType, String title, String price, int studyMaterialSelected,
            int bookSelected) {
        paymentViewModel.callPaymentApi(this, itemId, price, this, itemType, studyMaterialSelected, bookSelected);
    }

    /** The course could not be found: the page closes. */
    public void handleNoData() {
        Toast.makeText(this, R.string.no_data_available, Toast.LENGTH_SHORT).show();
        finish();
    }
}
