/*
 * Chooses which folder course to show and where its button leads. onCreate uses the course already
 * selected in the view model when no "id" extra is given or when the extra matches that course.
 * Otherwise it fetches the course by id with Retrofit's enqueue, and the callbacks pass the first
 * result, or null, to showCourse. showCourse either fills the views or shows the empty state. Its
 * button stores the course back into the view model before starting the next screen, which reads
 * the course from there.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.jee.one.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;

import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A folder course in the newer course UI: the course selected in the folder course view model, or
 * the one of the "id" extra (a slider banner), fetched from the API. A bought course opens its
 * contents; any other goes to the folder course detail screen to be bought.
 */
public class FolderCourseExploreActivity extends AppCompatActivity {
    /**
     * Kept as a field so the button's click in showCourse can set the selected course.
     */
    private FolderCourseViewModel folderCourseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_explore);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        String id = getIntent().getStringExtra("id");
        CourseModel selected = folderCourseViewModel.getSelectedCourse();
        // With extra "42" and a selected course whose id is "42", no request is made. With no
        // extra, the selected course is shown even if it is null, which gives the empty state.
        if (id == null || (selected != null && id.equals(selected.getId()))) {
            showCourse(selected);
            return;
        }
        ApiClient.getInstance(this).getApi().getFolderCourseById(id).enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                // A null body or an empty list gives null and the empty state. Only the first
                // course of the list is shown.
                List<CourseModel> courses = response.body() == null ? null : response.body().getData();
                showCourse(AppUtils.isListEmpty(courses) ? null : courses.get(0));
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                ((TextView) findViewById(R.id.no_data_text)).setText(R.string.no_internet_connection);
                showCourse(null);
            }
        });
    }

    private void showCourse(CourseModel course) {
        if (course == null) {
            findViewById(R.id.no_data_text).setVisibility(View.VISIBLE);
            findViewById(R.id.buy_button).setVisibility(View.GONE);
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(course.getCourseName());
        }
        Glide.with(this).load(course.getCourseThumbnail()).into((ImageView) findViewById(R.id.course_image));
        ((TextView) findViewById(R.id.course_name)).setText(course.getCourseName());
        ((TextView) findViewById(R.id.course_price)).setText(AppUtils.formatPrice(course.getPrice()));
        ((TextView) findViewById(R.id.course_description)).setText(course.getCourseDescription());
        TextView buyButton = findViewById(R.id.buy_button);
        boolean bought = "1".equals(course.getIsPaid());
        buyButton.setText(bought ? R.string.view_course : R.string.buy_now);
        buyButton.setOnClickListener(v -> {
            // Set before startActivity so the next screen can read the course from the view model.
            folderCourseViewModel.setSelectedCourse(course);
            startActivity(new Intent(this, bought ? FolderCourseTabContentsActivity.class : FolderCourseDetailActivity.class));
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish returns to whichever screen started this one.
        finish();
        return true;
    }
}
