/*
 * Shows a growing list of teachers: onViewCreated builds the views, wires the language, search and
 * scroll listeners, then calls loadInstructors, which enqueues the first Retrofit request itself.
 * Each answer, and each further page delivered through showInstructors, is appended to the
 * adapter's current items by copying them into a new list and passing that to setList. The
 * instructorsLoading flag is raised before a request and lowered on every answer path, so a scroll
 * listener can tell whether a page is still on its way. The callbacks check isAdded before
 * touching the context, because an answer can arrive after the fragment has left its activity.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InstructorAdapter;
import app.listeners.DispatchingClickListener;
import app.network.ApiClient;
import app.network.NetworkUtils;
import app.view.callback.InstructorListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;

/**
 * The teachers' home: the app's teachers, a page at a time (the next page is asked for when the
 * page is scrolled to its end, ScrollChangedListener type 0; instructorsLoading stops repeats),
 * and the language button switching between English and Hindi (DispatchingClickListener kind
 * 28, which restarts the screen); the search button opens the teacher search (InstructorSearchActivity).
 * The first page is asked of the API by the screen itself.
 */
public class HomeFragment4 extends BaseFragment implements InstructorListView {
    public Binding binding;
    public FragmentActivity activity;
    public SettingViewModel settingViewModel;
    public DashboardViewModel dashboardViewModel3;
    public InstructorAdapter instructorAdapter;
    /**
     * True only between enqueueing the first-page request and its answer or failure, and cleared
     * again whenever showInstructors runs; it starts false.
     */
    public boolean instructorsLoading;

    /** The views of fragment_home_fragment4. */
    public static final class Binding {
        /**
         * This is the layout root itself, because the constructor casts the inflated view.
         * fragment_home_fragment4 must therefore have a NestedScrollView as its root, or a
         * ClassCastException follows.
         */
        public final NestedScrollView scrollRoot;
        public final Button languageButton;
        public final RecyclerView instructorList;

        Binding(View view) {
            scrollRoot = (NestedScrollView) view;
            languageButton = view.findViewById(R.id.language_button);
            instructorList = view.findViewById(R.id.instructor_list);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_fragment4, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        // Both view models are scoped to this fragment, so they live and die with it rather than
        // being shared with the activity.
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        dashboardViewModel3 = new ViewModelProvider(this).get(DashboardViewModel.class);
        instructorAdapter = new InstructorAdapter(requireContext(), true);
        binding.instructorList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.instructorList.setAdapter(instructorAdapter);
        binding.languageButton.setOnClickListener(new DispatchingClickListener(this, 28));
        view.findViewById(R.id.search_button).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), InstructorSearchActivity.class)));
        AppUtils.listenToScrollWhileAttached(binding.scrollRoot, new ScrollChangedListener(this, 0));
        loadInstructors();
    }

    /** A further page of teachers (ScrollChangedListener type 0): appended to the list. */
    @Override
    public void showInstructors(List<InstructorDataItem> instructorList) {
        instructorsLoading = false;
        // Copying before addAll keeps the existing rows: with 10 teachers shown and a page of 10,
        // setList receives 20, the old ones in their order followed by the new.
        List<InstructorDataItem> found = new ArrayList<>(instructorAdapter.instructors);
        found.addAll(instructorList);
        instructorAdapter.setList(found);
    }

    /** Asks for the first page of teachers. */
    private void loadInstructors() {
        // Without a connection only a toast appears; no request is made and instructorsLoading
        // keeps its current value.
        if (!NetworkUtils.isConnected(requireContext())) {
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        instructorsLoading = true;
        onNetworkError();
        ApiClient.getInstance(requireContext()).getApi().getTeacherList("0").enqueue(new Callback<InstructorResponseModel>() {
            @Override
            public void onResponse(Call<InstructorResponseModel> call, Response<InstructorResponseModel> response) {
                showLoading();
                instructorsLoading = false;
                // The answer may come after the fragment is detached, when requireContext would
                // throw IllegalStateException, so nothing after this line runs in that case.
                if (!isAdded()) {
                    return;
                }
                // A 401 ends here without changing the list; any other failed code, an empty body
                // or null data also leaves the list as it is.
                if (response.code() == 401) {
                    hideLoading();
                } else if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<InstructorDataItem> found = new ArrayList<>(instructorAdapter.instructors);
                    found.addAll(response.body().getData());
                    instructorAdapter.setList(found);
                }
            }

            @Override
            public void onFailure(Call<InstructorResponseModel> call, Throwable t) {
                showLoading();
                instructorsLoading = false;
                if (isAdded()) {
                    Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
