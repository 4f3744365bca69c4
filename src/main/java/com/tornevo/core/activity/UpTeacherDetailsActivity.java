package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.ActionClickListener;
import com.jee.one.R;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.adapter.TeacherCoursesAdapter;
import app.view.callback.TeacherPaidCourseView;

/**
 * A teacher's page in the other course layout: the teacher's name, the teacher's paid courses
 * (TeacherCoursesAdapter; a course's button or details open it on the teacher's page,
 * TeacherDetailsActivity), and the call-back request (phoneDialog, which the phone check,
 * devmenu.ActionClickListener#12, closes once a 10-digit number is entered). Extras: "id" (the
 * teacher) and "name".
 */
public class UpTeacherDetailsActivity extends BaseViewActivity implements TeacherPaidCourseView {
    public static final int REQUEST_CODE = 1013;

    public Dialog phoneDialog;
    private String teacherId;
    private CourseViewModel courseViewModel;
    private RecyclerView courseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_teacher_details);
        teacherId = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.teacher_name)).setText(name);
        phoneDialog = new Dialog(this);
        phoneDialog.setContentView(R.layout.dialog_call_back);
        phoneDialog.findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, phoneDialog.findViewById(R.id.phone_input), 12));
        findViewById(R.id.call_back_button).setOnClickListener(v -> phoneDialog.show());
        if (name != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
        }
        courseList = findViewById(R.id.course_list);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchAllCoursesByTeacherId(this, teacherId);
    }

    @Override
    public void showPaidCourses(List<TeacherPaidCourseModel> courses) {
        courseList.setAdapter(new TeacherCoursesAdapter(this, this, courses, this));
        findViewById(R.id.no_data_text).setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A course opens on the teacher's page, under its name. */
    @Override
    public void showPaidCourse(TeacherPaidCourseModel course) {
        setSelectedTeacherCourse(course);
        Intent intent = new Intent(this, TeacherDetailsActivity.class);
        intent.putExtra("id", teacherId);
        intent.putExtra("name", course.getCourseName());
        startActivity(intent);
    }

    @Override
    public void hideLoading2() {
    }

    @Override
    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        courseViewModel.setSelectedTeacherCourse(course);
    }

    @Override
    public void onNoData() {
    }

    /** A request started. */
    @Override
    public void onNetworkError() {
    }
}
