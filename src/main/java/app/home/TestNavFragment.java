/*
 * Shows the titles of the selected test series in a list that grows as the user scrolls.
 * onCreateView builds a NestedScrollView holding a RecyclerView and records both in binding.
 * onViewCreated attaches the adapter, registers a ScrollChangedListener on the scroll root and
 * asks TestSeriesViewModel to load the series, which answers through onTestContentLoaded. That
 * callback keeps the whole list in recyclerList and hands only the first page to the adapter.
 */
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
 * The selected test series' tests, fifteen at a time: scrolling to the end appends the next
 * fifteen (ScrollChangedListener's default type).
 */
public class TestNavFragment extends BaseFragment implements TestPaperView {
    /**
     * Rows shown by the first fill in onTestContentLoaded.
     */
    private static final int PAGE = 15;

    /** The screen's views: the scrolling root (navSecond) and the list inside it. */
    public static final class Binding {
        public final NestedScrollView navSecond;
        public final RecyclerView list;

        Binding(NestedScrollView navSecond, RecyclerView list) {
            this.navSecond = navSecond;
            this.list = list;
        }
    }

    public Binding binding;
    public TitleAdapter recyclerAdapter;
    public List<TestTitleModel> recyclerList = new ArrayList<>();
    private TestSeriesViewModel testSeriesViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NestedScrollView scrollRoot = new NestedScrollView(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        // With its own scrolling off, the list takes its full wrap_content height inside the
        // NestedScrollView, so the outer view does the scrolling and its scroll position can reach
        // the list's end.
        list.setNestedScrollingEnabled(false);
        scrollRoot.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = new Binding(scrollRoot, list);
        return scrollRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A provider owned by this fragment gives a view model that lives as long as the fragment
        // and survives configuration changes.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        recyclerAdapter = new TitleAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(recyclerAdapter);
        // Kind 4 selects this screen's case in ScrollChangedListener.
        AppUtils.listenToScrollWhileAttached(binding.navSecond, new ScrollChangedListener(this, 4));
        testSeriesViewModel.refreshTestSeries(this);
    }

    @Override
    public void onTestContentLoaded(List<TestTitleModel> testTitles, List<TestPdfModel> testNotes, List<TestSubjectiveModel> testSubjective) {
        // A null list becomes empty, and the copy keeps later changes to the caller's list out of
        // recyclerList. With 40 titles the adapter gets 15, with 7 it gets all 7, and with none it
        // is emptied.
        recyclerList = testTitles == null ? new ArrayList<>() : new ArrayList<>(testTitles);
        // Cleared first so a repeated load, such as after onRetry, replaces the rows instead of
        // appending to them.
        recyclerAdapter.items.clear();
        recyclerAdapter.addItems(recyclerList.subList(0, Math.min(PAGE, recyclerList.size())));
    }

    @Override
    public void onRetry() {
        testSeriesViewModel.refreshTestSeries(this);
    }

    /**
     * This screen leaves the selection, opening, busy-state and title-update callbacks empty, so
     * those events change nothing here.
     */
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
        // Reports a test as locked when the view model holds an attempt of it.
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

    @Override
    public void onSubjectiveSubmitted(TestSubjectiveModel testSubjectiveModel) {
    }

    /** One row per test (its title). */
    public static final class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<TestTitleModel> items = new ArrayList<>();

        /**
         * Appends after the current rows and redraws the whole list; it does not clear, so a fresh
         * fill must clear items first.
         */
        public void addItems(List<TestTitleModel> more) {
            items.addAll(more);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        /**
         * The row inflated from simple_list_item_1 is itself a TextView, which the cast below
         * relies on.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
