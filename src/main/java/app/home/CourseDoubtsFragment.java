/*
 * One doubts tab of a course: configure sets the flags, onViewCreated creates a view model of its
 * own and loads the doubts, and the view model answers through the DoubtView callbacks. The doubts
 * list is shared with the ItemActionAdapter, so each answer refills it in place and notifies the
 * adapter. A row's primary action opens its comments over the whole activity; its secondary action
 * asks the view model to delete the doubt, and the confirmation reloads the list. The teacher,
 * exam and comment callbacks have empty bodies, as this tab shows only doubts.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemActionAdapter;
import app.view.callback.DoubtView;

/**
 * The doubts of a bought course ("courseid" argument): everyone's, or only the user's own (which
 * the user may delete). A doubt opens its comments.
 */
public class CourseDoubtsFragment extends BaseFragment implements DoubtView, ItemActionAdapter.ActionListener {
    /** Only the user's own doubts. */
    public boolean myDoubts;
    /** The doubts of this course only (else the user's doubts of every course). */
    public boolean courseDoubts;
    public boolean folderCourse;
    public String courseId;
    public CustomDoubtsViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView doubtList;
    public TextView noDataText;
    public final List<DoubtListDataModel> doubts = new ArrayList<>();
    public ItemActionAdapter adapter;

    /** Sets which doubts the tab shows; returns this fragment. */
    public Fragment configure(boolean myDoubts, boolean courseDoubts, boolean folderCourse) {
        this.myDoubts = myDoubts;
        this.courseDoubts = courseDoubts;
        this.folderCourse = folderCourse;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_doubts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so each doubts tab has its own view model instance.
        viewModel = new ViewModelProvider(this).get(CustomDoubtsViewModel.class);
        // Missing arguments give an empty course id.
        courseId = getArguments() == null ? "" : getArguments().getString("courseid", "");
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        doubtList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        doubtList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemActionAdapter(doubts, this);
        doubtList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this::loadDoubts);
        loadDoubts();
    }

    public void loadDoubts() {
        // An empty id asks for doubts of every course, so with courseDoubts false the course id is
        // not sent; myDoubts decides whether only the user's own come back.
        viewModel.getDoubtList(this, courseDoubts ? courseId : "", myDoubts);
    }

    @Override
    public void showDoubts(List<DoubtListDataModel> found) {
        swipeRefresh.setRefreshing(false);
        doubts.clear();
        doubts.addAll(found);
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    @Override
    public void showEmptyState() {
        noDataText.setVisibility(doubts.isEmpty() ? View.VISIBLE : View.GONE);
        doubtList.setVisibility(doubts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens the doubt's comments over this tab. */
    @Override
    public void onPrimaryAction(String id) {
        // A linear search by id; an id that no loaded doubt has leaves nothing opened.
        for (DoubtListDataModel doubt : doubts) {
            if (doubt.getId().equals(id)) {
                Bundle arguments = new Bundle();
                arguments.putSerializable("doubt", doubt);
                DoubtCommentsFragment comments = new DoubtCommentsFragment();
                comments.setArguments(arguments);
                // Added, not replaced, over the activity's android.R.id.content, so this tab stays
                // underneath and Back removes the comments.
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, comments, "DOUBT_COMMENTS")
                        .addToBackStack("DOUBT_COMMENTS")
                        .commit();
                return;
            }
        }
    }

    /** Deletes one of the user's own doubts. */
    @Override
    public void onSecondaryAction(String id) {
        // Deletion is allowed only on the tab of the user's own doubts; elsewhere a toast refuses
        // and no request is made.
        if (!myDoubts) {
            Toast.makeText(getContext(), "Only your own doubts can be deleted", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.removeDoubt(this, id);
    }

    /** A doubt was removed: the list is loaded again. */
    @Override
    public void showMessage2(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        loadDoubts();
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(false);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The view model's loading state drives the pull-to-refresh spinner directly.
        swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showTeachers(List<TeacherModel> teachers) {
    }

    @Override
    public void showExams(List<DoubtExamDataModel> exams) {
    }

    @Override
    public void showComments(List<DoubtCommentDataModel> comments) {
    }
}
