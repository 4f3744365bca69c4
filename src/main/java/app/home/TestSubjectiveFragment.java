package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.view.callback.TestPaperView;
import app.util.AppUtils;

/**
 * The selected test series' subjective tests, ten at a time: scrolling to the end shows a loading
 * row and then the next ten (ScrollChangedListener type 2). A test opens its answer-script upload
 * (AnswerScriptFragment), which submits through this screen.
 */
public class TestSubjectiveFragment extends BaseFragment implements TestPaperView {
    private static final int PAGE = 10;

    /** The screen's views: the scrolling root and the list inside it. */
    public static final class Binding {
        public final NestedScrollView scrollRoot;
        public final RecyclerView list;

        Binding(NestedScrollView scrollRoot, RecyclerView list) {
            this.scrollRoot = scrollRoot;
            this.list = list;
        }
    }

    public Binding binding;
    public boolean isLoadingMore;
    public SubjectiveAdapter recyclerAdapter;
    public List<TestSubjectiveModel> recyclerList = new ArrayList<>();
    private TestSeriesViewModel testSeriesViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NestedScrollView scrollRoot = new NestedScrollView(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setNestedScrollingEnabled(false);
        scrollRoot.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = new Binding(scrollRoot, list);
        return scrollRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        recyclerAdapter = new SubjectiveAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(recyclerAdapter);
        AppUtils.listenToScrollWhileAttached(binding.scrollRoot, new ScrollChangedListener(this, 2));
        testSeriesViewModel.refreshTestSeries(this);
    }

    /** The next page after the loading row (the last of offset rows), up to limit rows. */
    public void loadMore(int offset, int limit, boolean append) {
        int start = offset - 1;
        if (start >= 0 && start < recyclerAdapter.items.size() && recyclerAdapter.items.get(start) == null) {
            recyclerAdapter.items.remove(start);
        }
        int end = Math.min(recyclerList.size(), start + limit);
        if (append && start >= 0 && start < end) {
            recyclerAdapter.items.addAll(recyclerList.subList(start, end));
        }
        recyclerAdapter.notifyDataSetChanged();
        isLoadingMore = false;
    }

    @Override
    public void onTestContentLoaded(List<TestTitleModel> testTitles, List<TestPdfModel> testNotes, List<TestSubjectiveModel> testSubjective) {
        recyclerList = testSubjective == null ? new ArrayList<>() : new ArrayList<>(testSubjective);
        recyclerAdapter.items.clear();
        recyclerAdapter.items.addAll(recyclerList.subList(0, Math.min(PAGE, recyclerList.size())));
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        testSeriesViewModel.refreshTestSeries(this);
    }

    @Override
    public void onTestTitleSelected(TestTitleModel testTitle) {
    }

    @Override
    public void onTestTitleOpened(TestTitleModel testTitle) {
    }

    @Override
    public void onQuizOpened(QuizTestSeriesDataModel quizModel) {
    }

    @Override
    public void onTestSeriesOpened(TestSeriesModel testSeries) {
    }

    @Override
    public void setBusy(boolean busy) {
    }

    /** The attempt of the test kept on this device, or null. */
    @Override
    public TestPaperModel loadTestPaper(TestTitleModel testTitle) {
        return testSeriesViewModel.getTestAttemptPresent(testTitle);
    }

    @Override
    public boolean isTestLocked(TestTitleModel testTitleModel) {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel);
    }

    @Override
    public void showTestTitle(TestTitleModel testTitleModel, boolean flag) {
    }

    @Override
    public void updateTestTitle(TestTitleModel testTitleModel, boolean flag) {
    }

    @Override
    public void onQuestionJump(int index) {
    }

    /**
     * The test's answer script, picked on AnswerScriptFragment, goes to the server. The view model
     * is asked for here, as a list screen made again behind the answer script has no view yet.
     */
    public void submitAnswerScript(TestSubjectiveModel test, String answerPdf) {
        new ViewModelProvider(this).get(TestSeriesViewModel.class).submitSubjectiveTest(this, test, answerPdf);
    }

    /** Back from the answer script to the list, once the server has it. */
    @Override
    public void onSubjectiveSubmitted(TestSubjectiveModel testSubjectiveModel) {
        showMessage(getString(R.string.answer_script_submitted, testSubjectiveModel.getTitle()));
        getParentFragmentManager().popBackStack();
    }

    /** One row per subjective test (its title); a null entry is the loading row. */
    public final class SubjectiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<TestSubjectiveModel> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TestSubjectiveModel test = items.get(position);
            ((TextView) holder.itemView).setText(test == null ? "Loading..." : test.getTitle());
            holder.itemView.setOnClickListener(test == null ? null : v -> getParentFragmentManager().beginTransaction()
                    .replace(getId(), new AnswerScriptFragment(TestSubjectiveFragment.this, test))
                    .addToBackStack(null)
                    .commit());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
