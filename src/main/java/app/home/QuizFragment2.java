/*
 * Lists the quiz titles fetched from the API as plain text rows and opens the tapped quiz in the
 * screen's container. loadQuizzes runs when the view is first created and on each pull. Its answer
 * reaches showQuizzes, which fills quizzes and the row titles in the same order, so a row's
 * position picks the matching quiz. containerId comes from the constructor and is read back from
 * the arguments in onViewCreated. That way the no-argument constructor, which Android uses on
 * recreation, still places quizzes in the right container. A 401 answer or a failed call leaves
 * the rows already shown.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jee.one.R;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.NetworkUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The quiz tab of current affairs: the quizzes, one row each; a picked quiz is played
 * (QuizFragment) in containerId, the screen's container, Back returns. A pull asks again. No view
 * model in the tree loads them, so the tab asks the API itself.
 */
public final class QuizFragment2 extends BaseFragment {
    public int containerId;
    private SwipeRefreshLayout swipeRefresh;
    private ListView quizList;
    private TextView noDataText;
    /**
     * The loaded quizzes in row order; cleared and refilled on each answer that reaches
     * showQuizzes, and read by the row click.
     */
    private final List<QuizTitleModel> quizzes = new ArrayList<>();

    public QuizFragment2() {
    }

    /** The container id is kept in the arguments too, so a recreated tab still knows it. */
    public QuizFragment2(int containerId) {
        this.containerId = containerId;
        Bundle args = new Bundle();
        args.putInt("containerId", containerId);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_diff_callback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The field's current value is the default, so when the key is missing the value the
            // constructor set is kept.
            containerId = getArguments().getInt("containerId", containerId);
        }
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        quizList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        // Replaces whatever is in containerId, not this fragment's own slot, and adds the
        // transaction to the back stack so Back returns to the list; QuizFragment gets the tapped
        // quiz together with 0 and false.
        quizList.setOnItemClickListener((parent, row, position, id) ->
                requireActivity().getSupportFragmentManager().beginTransaction().replace(containerId, new QuizFragment(quizzes.get(position), 0, false), "QuizFragment").addToBackStack("QuizFragment").commit());
        swipeRefresh.setOnRefreshListener(this::loadQuizzes);
        loadQuizzes();
    }

    private void loadQuizzes() {
        // With no connection the spinner is stopped and a toast is shown; the rows already on
        // screen stay as they are.
        if (!NetworkUtils.isConnected(requireContext())) {
            swipeRefresh.setRefreshing(false);
            Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        onNetworkError();
        // Page 0 for the logged-in user's id, with an empty string as the last argument.
        ApiClient.getInstance(requireContext()).getApi().getQuizTitles(0, loginManager.getUserId(), "")
                .enqueue(new Callback<QuizTitlesResponseModel>() {
                    @Override
                    public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                        showLoading();
                        // A view-touching step after this would fail once the fragment has been
                        // removed, so a late answer ends here.
                        if (!isAdded()) {
                            return;
                        }
                        // A 401 answer returns after hideLoading, so the current rows stay as they
                        // are.
                        if (response.code() == 401) {
                            hideLoading();
                            return;
                        }
                        // Any other failed code, a missing body or missing data counts as no
                        // quizzes, which clears the rows and shows the empty text.
                        List<QuizTitleModel> found = response.isSuccessful() && response.body() != null && response.body().getData() != null
                                ? response.body().getData() : new ArrayList<>();
                        showQuizzes(found);
                    }

                    @Override
                    public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                        showLoading();
                        if (isAdded()) {
                            swipeRefresh.setRefreshing(false);
                            Toast.makeText(requireContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showQuizzes(List<QuizTitleModel> found) {
        swipeRefresh.setRefreshing(false);
        quizzes.clear();
        quizzes.addAll(found);
        List<String> titles = new ArrayList<>();
        for (QuizTitleModel quiz : quizzes) {
            titles.add(quiz.getExam());
        }
        // Each row's text is the quiz's getExam value; a fresh ArrayAdapter replaces the old one
        // on every load.
        quizList.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        noDataText.setVisibility(quizzes.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
