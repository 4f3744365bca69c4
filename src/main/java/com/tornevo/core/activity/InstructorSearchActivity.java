/*
 * Searches teachers by a typed query. performSearch sends the query through ApiClient's
 * searchTeachers call, and the callback hands the response data to showResults. showResults
 * switches between the list and the empty view and refills instructorAdapter. Clicks and the
 * keyboard's editor action reach the activity through listener classes that are given this
 * activity and a number, and Binding and the shared fields are public for them. The progress bar
 * is made visible when a call is sent and hidden in both callbacks.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorSearchDataModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InstructorAdapter;
import app.network.ApiClient;
import app.listeners.EditorActionListener;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instructor search: the query in searchEditText is sent on the search action or button
 * (performSearch); clearing it brings back the empty view (ClickDispatcher#14). A chosen instructor
 * is stored under CURRENT_INSTRUCTOR and in courseViewModel before the instructor screen opens. No
 * view model in the tree searches teachers, so the screen asks the API itself.
 */
public class InstructorSearchActivity extends AppCompatActivity {

    /** The views the dispatchers read. */
    public static final class Binding {
        public final EditText searchEditText;
        public final TextView emptyView;
        public final RecyclerView recyclerView;
        public final ProgressBar progressBar;

        /**
         * Looks the views up in the activity's current content view, so it must be built after
         * setContentView.
         */
        Binding(AppCompatActivity activity) {
            searchEditText = activity.findViewById(R.id.search_edit_text);
            emptyView = activity.findViewById(R.id.empty_view);
            recyclerView = activity.findViewById(R.id.recycler_view);
            progressBar = activity.findViewById(R.id.progress_bar);
        }
    }

    public Binding binding;
    public SharedPreferences sharedPreferences;
    public CourseViewModel courseViewModel;
    public InstructorAdapter instructorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructor_search);
        if (getSupportActionBar() != null) {
            // The layout has its own back button, so the action bar is hidden.
            getSupportActionBar().hide();
        }
        binding = new Binding(this);
        sharedPreferences = AppUtils.getSharedPreferences(this);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        instructorAdapter = new InstructorAdapter(this, true);
        binding.recyclerView.setAdapter(instructorAdapter);
        findViewById(R.id.clear_button).setOnClickListener(new app.listeners.ClickDispatcher(this, 14));
        findViewById(R.id.back_button).setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(this, 12));
        findViewById(R.id.search_button).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 16));
        binding.searchEditText.setOnEditorActionListener(new EditorActionListener(this, 0));
    }

    /** Sends the typed query; an empty query only shows the empty view. */
    public final void performSearch() {
        // Trimming means a query of only spaces counts as empty and is never sent.
        String query = binding.searchEditText.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the branch, so it closes on both the empty path and the
        // sent path.
        imm.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
        if (query.isEmpty()) {
            // Passing null takes the none branch in showResults, which clears any earlier results.
            showResults(null);
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance(this).getApi().searchTeachers(query).enqueue(new Callback<InstructorSearchResponseModel>() {
            @Override
            public void onResponse(Call<InstructorSearchResponseModel> call, Response<InstructorSearchResponseModel> response) {
                binding.progressBar.setVisibility(View.GONE);
                // A response without a body, such as a non-success HTTP reply, is treated like an
                // empty result and shows no_data_available.
                showResults(response.body() == null ? null : response.body().getData());
            }

            @Override
            public void onFailure(Call<InstructorSearchResponseModel> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // On failure the adapter is not cleared. Earlier entries stay in it while the list
                // is hidden behind the connection message.
                binding.emptyView.setText(R.string.no_internet_connection);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        });
    }

    /** The found teachers, listed as the teacher lists show them; none gives the empty view. */
    private void showResults(List<InstructorSearchDataModel> results) {
        boolean none = results == null || results.isEmpty();
        binding.recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
        binding.emptyView.setVisibility(none ? View.VISIBLE : View.GONE);
        // The text is reset on every call because onFailure may have left the connection message
        // in the same view.
        binding.emptyView.setText(R.string.no_data_available);
        // For none, a fresh empty list is passed, which clears whatever an earlier search left in
        // the adapter.
        instructorAdapter.setList(none ? new ArrayList<>() : new ArrayList<InstructorDataItem>(results));
    }
}
