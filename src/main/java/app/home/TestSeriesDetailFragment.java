/*
 * Lists the tests of one test series, optionally limited to a subject, and routes a tap to an
 * attempt, a resume or the result. onViewCreated resolves the series id, reads the subject and
 * purchase flags and asks TestSeriesViewModel for the titles. onTestContentLoaded stores the
 * titles in recyclerList, and loadMore copies them into the adapter ten at a time. A tap goes
 * through onTestTitleSelected, which either prompts for the result or starts TestActivity; the
 * result path comes back through onTitleStatusChanged.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestResultActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ClickDispatcher2;
import app.view.callback.TestPaperView;
import app.view.callback.TestTitleView;
import app.util.AppUtils;

/**
 * The tests of a test series ("testid" argument, "-1": the selected series; "subjectId": one
 * subject's tests), ten at a time: more are added when the list is scrolled to its end. A test
 * opens for an attempt, or resumes; a finished one offers its result.
 */
public class TestSeriesDetailFragment extends BaseFragment implements TestPaperView, TestTitleView {

    /** The screen's views. */
    public static final class Binding {
        public final NestedScrollView scrollView;
        public final RecyclerView testList;
        public final TextView noDataText;

        /**
         * The inflated root must itself be the NestedScrollView, since it is cast directly.
         */
        public Binding(View root) {
            scrollView = (NestedScrollView) root;
            testList = root.findViewById(R.id.item_list);
            noDataText = root.findViewById(R.id.no_data_text);
        }
    }

    /** The tests shown so far; a null row is the loading row while the next ten wait. */
    public final class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<TestTitleModel> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TestTitleModel test = items.get(position);
            TextView title = holder.itemView.findViewById(android.R.id.text1);
            TextView state = holder.itemView.findViewById(android.R.id.text2);
            // The loading row clears its click listener because a recycled holder may still carry
            // one from a test row.
            if (test == null) {
                title.setText(R.string.loading);
                state.setText("");
                holder.itemView.setOnClickListener(null);
                return;
            }
            title.setText(test.getTitle());
            boolean finished = test.isAttempted() && test.isCompleted();
            state.setText(finished ? R.string.view_result : test.isAttempted() ? R.string.resume_test : R.string.attempt);
            holder.itemView.setOnClickListener(v -> onTestTitleSelected(test));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public Binding binding;
    public TestSeriesViewModel testSeriesViewModel;
    /** Where a test's attempt answers (this screen). */
    public TestSeriesDetailFragment testTitleFragmentListener;
    public TitleAdapter recyclerAdapter;
    /** Every test of the series, as loaded. */
    public List<TestTitleModel> recyclerList = new ArrayList<>();
    /** Set while the next ten tests are being added. */
    public boolean isFetching;
    public String testSeriesId;
    public String subjectId;
    public String isPurchased;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series_detail, container, false);
        binding = new Binding(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testTitleFragmentListener = this;
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        // get is used rather than getString so that a non-String id, such as a number, still
        // becomes text; a missing key gives "-1".
        testSeriesId = String.valueOf(arguments.get("testid") == null ? "-1" : arguments.get("testid"));
        TestSeriesModel selected = testSeriesViewModel.getSelectedTestSeriesModel();
        // "-1" means no series was passed, so the series selected in the view model is used when
        // there is one; otherwise "-1" is kept and sent as it is.
        if ("-1".equals(testSeriesId) && selected != null) {
            testSeriesId = selected.getId();
        }
        subjectId = arguments.getString("subjectId", "");
        // A missing flag counts as "0", not purchased, which locks the tests whose free flag is
        // "0".
        isPurchased = arguments.getString("isPurchased", "0");
        recyclerAdapter = new TitleAdapter();
        binding.testList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.testList.setAdapter(recyclerAdapter);
        AppUtils.listenToScrollWhileAttached(binding.scrollView, new ScrollChangedListener(this, 3));
        testSeriesViewModel.fetchTestTitles(this, testSeriesId, subjectId);
    }

    @Override
    public void onTestContentLoaded(List<TestTitleModel> testTitles, List<TestPdfModel> testNotes, List<TestSubjectiveModel> testSubjective) {
        // The titles are copied before the adapter is cleared and refilled with the first ten, so
        // a reload starts from the top rather than appending.
        recyclerList = new ArrayList<>(testTitles);
        recyclerAdapter.items.clear();
        recyclerAdapter.notifyDataSetChanged();
        loadMore(0, false);
        // The empty text follows the full list, not the rows shown so far.
        binding.noDataText.setVisibility(recyclerList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the next ten tests from start (the loading row, if any, goes first). */
    public void loadMore(int start, boolean fromScroll) {
        List<TestTitleModel> items = recyclerAdapter.items;
        // A trailing null is the loading row; it is removed before appending so the new tests
        // follow the real ones.
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
        }
        // The count already shown is the start point. With 10 of 25 tests shown, rows 10 to 19 are
        // added; with 20 shown, rows 20 to 24; with all 25 shown, nothing is added. min keeps from
        // inside recyclerList if that list shrank.
        int from = Math.min(items.size(), recyclerList.size());
        items.addAll(recyclerList.subList(from, Math.min(from + 10, recyclerList.size())));
        recyclerAdapter.notifyDataSetChanged();
        // Cleared even when nothing was added, so the flag does not stay set once the list is
        // exhausted.
        isFetching = false;
    }

    /** A finished test offers its result; any other opens for an attempt (or resumes). */
    @Override
    public void onTestTitleSelected(TestTitleModel test) {
        // Completion is checked before the purchase lock, so a finished test offers its result
        // even on an unpurchased course.
        if (test.isAttempted() && test.isCompleted()) {
            showResultPrompt(test);
        } else if (!"1".equals(isPurchased) && "0".equals(test.getFreeFlag())) {
            // This is the same rule that isTestLocked reports.
            Toast.makeText(context, "You have to purchase the course to view this TestSeries", Toast.LENGTH_SHORT).show();
        } else {
            onTestTitleOpened(test);
        }
    }

    /** Asks whether to see the finished test's result; "View result" fetches the attempt. */
    public void showResultPrompt(TestTitleModel test) {
        // The positive button gets no listener here; its real handler is set once the dialog is
        // shown.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(test.getTitle())
                .setMessage(R.string.result_would_be_declared_soon)
                .setPositiveButton(R.string.view_result, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // getButton returns null until the dialog is shown, hence the show listener. Replacing the
        // button's own click listener also stops the automatic dismiss, so the dispatcher receives
        // the dialog along with the test and this fragment.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new ClickDispatcher2(test, this, dialog, resultPromptKind())));
        dialog.show();
    }

    /** The ClickDispatcher2 kind of this screen's result prompt. */
    public int resultPromptKind() {
        return 29;
    }

    @Override
    public void onTestTitleOpened(TestTitleModel test) {
        // A test is resumed when the view model holds an attempt of it or the server marks it
        // attempted; it is then reopened with open mode 2. Any other test is started fresh with
        // startTest, and TestActivity opens in both cases.
        if (testSeriesViewModel.isTestAttemptPresent(test) || test.isAttempted()) {
            testSeriesViewModel.setOpenMode(2);
            testSeriesViewModel.openTest(test);
        } else {
            testSeriesViewModel.startTest(test, false);
        }
        startActivity(new Intent(getActivity(), TestActivity.class));
    }

    /** The attempt was fetched: a submitted one opens its result. */
    @Override
    public void onTitleStatusChanged(boolean completed, TestTitleModel test) {
        // A completed attempt sets open mode 3 and opens TestResultActivity; otherwise only a
        // toast shows and nothing opens.
        if (completed) {
            testSeriesViewModel.setOpenMode(3);
            testSeriesViewModel.openTest(test);
            startActivity(new Intent(getActivity(), TestResultActivity.class));
        } else {
            Toast.makeText(context, getString(R.string.result_would_be_declared_soon), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTestSeriesOpened(TestSeriesModel testSeries) {
    }

    @Override
    public void onRetry() {
        // Retries with the same series and subject ids resolved in onViewCreated.
        testSeriesViewModel.fetchTestTitles(this, testSeriesId, subjectId);
    }

    @Override
    public void onQuizOpened(QuizTestSeriesDataModel quiz) {
    }

    @Override
    public void setBusy(boolean busy) {
    }

    @Override
    public TestPaperModel loadTestPaper(TestTitleModel test) {
        return testSeriesViewModel.getTestAttemptPresent(test);
    }

    @Override
    public boolean isTestLocked(TestTitleModel test) {
        // Locked when the course is not purchased and the test's free flag is "0"; any purchase
        // flag other than "1" counts as not purchased.
        return !"1".equals(isPurchased) && "0".equals(test.getFreeFlag());
    }

    @Override
    public void showTestTitle(TestTitleModel test, boolean flag) {
    }

    @Override
    public void updateTestTitle(TestTitleModel test, boolean flag) {
        // Any title change redraws the whole list; the arguments are not used to find a single
        // row.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionJump(int index) {
    }

    @Override
    public void onSubjectiveSubmitted(TestSubjectiveModel subjective) {
    }
}
