/*
 * Lists the quizzes of one quiz test series and records the user's picks. A MultiCallback on this
 * fragment starts loading, both at view creation and on each pull. Results arrive through
 * showQuizTitles or showFilteredQuizzes, which both rebuild the adapter. Picking a quiz stores it
 * as JSON under CURRENT_QUIZ_MODEL, and showQuiz saves an "Attempted" lead carrying the quiz's id.
 * testSeriesModel and parentId are set only by the two-argument constructor.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jee.one.R;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.QuizListAdapter;
import app.listeners.MultiCallback;
import app.view.callback.QuizListView;
import app.view.callback.QuizTitleView;

/**
 * The quizzes of one quiz test series (and of a folder in it: parentId), listed as the course
 * quiz tab lists them. Pull to refresh loads them again.
 */
public class QuizTestTitlesFragment extends BaseFragment implements QuizListView, QuizTitleView, QuizListAdapter.QuizListListener {
    public TestSeriesViewModel testSeriesViewModel;
    public QuizTestSeriesDataModel testSeriesModel;
    /** The folder of the series whose quizzes are shown; null: the series' top level. */
    public String parentId;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView quizList;
    public TextView noDataText;
    public QuizListAdapter quizAdapter;

    public QuizTestTitlesFragment() {
    }

    public QuizTestTitlesFragment(QuizTestSeriesDataModel testSeriesModel, String parentId) {
        this.testSeriesModel = testSeriesModel;
        this.parentId = parentId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_test_titles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        quizList = view.findViewById(R.id.item_list);
        noDataText = view.findViewById(R.id.no_data_text);
        quizList.setLayoutManager(new LinearLayoutManager(getContext()));
        // One callback object serves both the pull and the first load, so both take the same path.
        MultiCallback refresh = new MultiCallback(this, 17);
        swipeRefresh.setOnRefreshListener(refresh);
        // onRefresh is called by hand so that the first load runs without the user pulling.
        refresh.onRefresh();
    }

    @Override
    public void showQuizTitles(List<? extends QuizTitleModel> quizTitles) {
        showFilteredQuizzes(quizTitles);
    }

    @Override
    public void showFilteredQuizzes(List<? extends QuizTitleModel> quizzes) {
        swipeRefresh.setRefreshing(false);
        // A null list is treated the same as an empty one.
        boolean empty = quizzes == null || quizzes.isEmpty();
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        quizList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new adapter is made each time, holding only the given quizzes; the old rows are
        // dropped.
        quizAdapter = new QuizListAdapter(this, this);
        if (!empty) {
            // The quizzes are copied into a new list before being handed to the adapter.
            quizAdapter.addQuizzes(new ArrayList<>(quizzes));
        }
        quizList.setAdapter(quizAdapter);
    }

    @Override
    public void showQuiz(QuizTitleModel quizTitle) {
        // The quiz id must be a decimal integer string, or parseInt throws NumberFormatException.
        saveLead("Attempted", 5, Integer.parseInt(quizTitle.getId()));
    }

    @Override
    public void updateQuiz(QuizTitleModel quizTitle) {
        // apply() writes the preference in the background, without waiting for the disk.
        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizTitle)).apply();
    }

    @Override
    public void onQuizSelected(QuizTitleModel quizTitle) {
        updateQuiz(quizTitle);
    }

    @Override
    public void showExams(List<? extends QuizExam> exams) {
    }
}
