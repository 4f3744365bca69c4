/*
 * Posts the calculator form carried in the intent and fills a list with one row per returned
 * course name. A single text view reports every outcome: no form, no results, or a failed request.
 * The request is sent once per onCreate, and its callback is the only place the list and the
 * status views change afterwards.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.EligibilityListModel;
import com.tornevo.core.model.SearchResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.EligibilityListAdapter;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The eligibility calculator's result: the filled form (extra "calculator_model") is posted and
 * the exams the user is eligible for are listed by name in an EligibilityListAdapter, whose button
 * opens the courses of that exam (OptionClickListener#3). No view model in the tree posts it, so the
 * screen asks the API itself.
 */
public class EligibilityCalculatorResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator_result);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Your Eligibility");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView noDataText = findViewById(R.id.no_data_text);
        RecyclerView resultList = findViewById(R.id.result_list);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives null, so the screen stops here with only the no-data text shown
        // and makes no API call.
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) getIntent().getSerializableExtra("calculator_model");
        if (model == null) {
            noDataText.setVisibility(View.VISIBLE);
            return;
        }
        // The progress bar appears only once a request is actually about to be sent.
        progressBar.setVisibility(View.VISIBLE);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch the views directly.
        ApiClient.getInstance(this).getApi().getEligibleItems(model).enqueue(new Callback<SearchResponseModel>() {
            @Override
            public void onResponse(Call<SearchResponseModel> call, Response<SearchResponseModel> response) {
                // Both callbacks hide the progress bar first, so neither outcome leaves it
                // spinning.
                progressBar.setVisibility(View.GONE);
                List<EligibilityListModel> names = new ArrayList<>();
                // A non-2xx reply such as a 404 has a null body, so it falls through with an empty
                // list and ends up showing the no-data text.
                if (response.body() != null && response.body().getData() != null) {
                    for (CourseModel course : response.body().getData()) {
                        // Only the course name is kept, and each returned course becomes exactly
                        // one row.
                        names.add(new EligibilityListModel(course.getCourseName()));
                    }
                }
                // The adapter is set even for an empty list, so the list always ends up with an
                // adapter.
                resultList.setAdapter(new EligibilityListAdapter(EligibilityCalculatorResultActivity.this, names));
                // For example, three courses hide the text and zero show it with its layout
                // wording.
                noDataText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<SearchResponseModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Only a failed call replaces the layout's wording. The empty-result case keeps
                // the default text.
                noDataText.setText(R.string.no_internet_connection);
                noDataText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one, rather than to a declared
        // parent.
        finish();
        return true;
    }
}
