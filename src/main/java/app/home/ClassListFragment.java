/*
 * Loads the exam classes from the server and lists their names; a tap on a row replaces this
 * fragment with that class's course tabs. onViewCreated finds the views and starts loadData, whose
 * Retrofit callback passes the list to showClasses, or a message to showMessage when the device is
 * offline or the call fails. The classes list and the adapter's names are filled in the same
 * order, so a row's position is also the index of its model. Both display paths first check
 * isAdded, since an answer can arrive after the fragment has left.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MultiCallback;
import app.network.ApiClient;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The classes (exams) the app teaches; a tap opens that class's course tabs (ClassCourseFragment)
 * in this fragment's place. Pull to refresh loads the list again.
 */
public class ClassListFragment extends BaseFragment {
    public SwipeRefreshLayout swipeRefresh;
    public ListView classList;
    public TextView noDataText;
    /**
     * Models behind the rows, index for index with the adapter's names; only showClasses changes
     * it.
     */
    public final List<YoutubeClassExamListModel> classes = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        classList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        // The adapter gets its own new list rather than the classes list, so showClasses has to
        // clear it and add each name itself.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        classList.setAdapter(adapter);
        classList.setOnItemClickListener((parent, row, position, id) -> openClass(classes.get(position)));
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 22));
        loadData();
    }

    public void loadData() {
        // With no network no request is made; showMessage puts the reason in the no-data text and
        // stops the spinner.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            showMessage(getString(R.string.no_internet_connection));
            return;
        }
        swipeRefresh.setRefreshing(true);
        ApiClient.getInstance(getContext()).getApi().getExamsList().enqueue(new Callback<YoutubeClassExamListResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                YoutubeClassExamListResponse body = response.body();
                // A failed status, a missing body or missing data all become an empty list, which
                // showClasses shows as the no-data text.
                showClasses(response.isSuccessful() && body != null && body.getData() != null ? body.getData() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
                // getString needs an attached fragment, so a failure that arrives after the
                // fragment was removed is dropped.
                if (!isAdded()) return;
                showMessage(getString(R.string.server_not_responding));
            }
        });
    }

    public void showClasses(List<YoutubeClassExamListModel> found) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        classes.clear();
        classes.addAll(found);
        adapter.clear();
        for (YoutubeClassExamListModel exam : found) {
            adapter.add(exam.getExam_name());
        }
        // The text is set back here because an earlier showMessage may have replaced it with an
        // error message.
        noDataText.setText(R.string.no_data_available);
        noDataText.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openClass(YoutubeClassExamListModel exam) {
        // Replaces whatever fills this fragment's container and puts the change on the back stack,
        // so Back returns to the list. The id is parsed as an int: "12" gives 12, while a
        // non-numeric id throws NumberFormatException.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), new ClassCourseFragment(Integer.parseInt(exam.getId())), "ClassCourseFragment")
                .addToBackStack("ClassCourseFragment")
                .commit();
    }

    @Override
    public void showMessage(String message) {
        if (!isAdded()) return;
        swipeRefresh.setRefreshing(false);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
    }
}
