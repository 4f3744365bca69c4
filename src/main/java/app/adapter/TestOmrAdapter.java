/*
 * Runs in one of two modes, chosen by the constructor. In sheet mode, sheet is set and each row is
 * a question; in options mode, items is set and each row is one bubble. In sheet mode every bind
 * builds a fresh list of lettered options and a nested options-mode adapter. That adapter's
 * callback updates the question's attempt and pushes the whole sheet back into the activity's view
 * model. In options mode, taps on the bubbles go through an OptionClickListener given the
 * callback, the option, this adapter, the position and the holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.model.TestOmrAttemptModel;
import com.tornevo.core.model.TestOmrAttemptState;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestOmrOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The OMR answer sheet. Built with the sheet, it shows one row per question: its number and a row
 * of optionCount bubbles (A, B, C...), which is itself a TestOmrAdapter built with the options (as
 * are a question's options on the test screen).
 * Tapping a bubble (OptionClickListener) marks it, or clears it when it was marked, and records
 * the answer on the question's attempt, which the sheet screen's view model keeps.
 */
public final class TestOmrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TestOmrModel sheet;
    public final int optionCount;
    public final List<TestOmrOptionModel> items;
    public final OmrCallback callback;
    /**
     * Index of the selected option in options mode, found by the constructor; it stays NO_POSITION
     * when no option is selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    /** The sheet's screen, whose view model keeps each answer marked; null for a row of options. */
    public final TestOmrMainActivity activity;

    /**
     * Sheet mode leaves items and callback null, so counting and binding use sheet and
     * optionCount.
     */
    public TestOmrAdapter(TestOmrModel sheet, int optionCount, TestOmrMainActivity activity) {
        this.activity = activity;
        this.sheet = sheet;
        this.optionCount = optionCount;
        this.items = null;
        this.callback = null;
    }

    /**
     * In options mode optionCount is the list's size and activity is null; only sheet-mode binding
     * reads activity.
     */
    public TestOmrAdapter(List<TestOmrOptionModel> items, OmrCallback callback) {
        this.activity = null;
        this.sheet = null;
        this.optionCount = items.size();
        this.items = items;
        this.callback = callback;
        // When several options are selected, the last one wins; for example, selections at 0 and 2
        // give 2.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
    }

    /**
     * Skips NO_POSITION, so a caller can pass selectedPosition before any option has been chosen.
     */
    public final void refreshItem(int position) {
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is fixed for each adapter: 0 for question rows and 1 for bubbles.
        return sheet != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new QuestionHolder(inflater.inflate(R.layout.item_omr_question, parent, false));
        }
        return new OmrHolder((TextView) inflater.inflate(R.layout.item_question_number, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionHolder) {
            QuestionHolder questionHolder = (QuestionHolder) holder;
            TestOmrAttemptModel attempt = sheet.getTestAttempt().get(position);
            questionHolder.number.setText(String.valueOf(attempt.getQuestionNo()));
            // Options are rebuilt from the attempt on every bind, so a row always reflects the
            // stored answer and never a bubble state left from an earlier row.
            List<TestOmrOptionModel> options = new ArrayList<>();
            for (int i = 0; i < optionCount; i++) {
                // Letters start at A; for example, optionCount 4 gives A, B, C and D. The stored
                // answer is compared with the letter as a string.
                TestOmrOptionModel option = new TestOmrOptionModel(String.valueOf((char) ('A' + i)));
                option.setSelected(option.getOption().equals(attempt.getOptionSelected()));
                options.add(option);
            }
            questionHolder.options.setAdapter(new TestOmrAdapter(options, option -> {
                // Tapping the marked letter clears it. For example, with B stored, tapping B sets
                // null and UNATTEMPTED, while tapping C stores C and ATTEMPTED.
                boolean cleared = option.equals(attempt.getOptionSelected());
                attempt.setOptionSelected(cleared ? null : option);
                attempt.setState(cleared ? TestOmrAttemptState.UNATTEMPTED : TestOmrAttemptState.ATTEMPTED);
                // The whole sheet is handed to the view model after each change, so observers of
                // the view model get the updated attempt.
                activity.testOmrViewModel.setTestOMRModel(sheet);
            }));
            return;
        }
        OmrHolder omrHolder = (OmrHolder) holder;
        TestOmrOptionModel option = items.get(position);
        omrHolder.bubble.setText(option.getOption());
        omrHolder.bubble.setActivated(option.isSelected());
        // A new listener on each bind carries the current position and holder.
        omrHolder.bubble.setOnClickListener(new OptionClickListener(callback, option, this, position, omrHolder));
    }

    @Override
    public int getItemCount() {
        // Counts attempts in sheet mode and options in options mode.
        return sheet != null ? sheet.getTestAttempt().size() : items.size();
    }

    /**
     * Told the option tapped in a question's row.
     */
    public interface OmrCallback {
        void onOptionSelected(String option);
    }

    public static final class QuestionHolder extends RecyclerView.ViewHolder {
        public final TextView number;
        public final RecyclerView options;

        public QuestionHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            options = itemView.findViewById(R.id.options);
            // Each question row's nested list is horizontal, so its bubbles sit side by side.
            options.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    public static final class OmrHolder extends RecyclerView.ViewHolder {
        public final TextView bubble;

        public OmrHolder(TextView bubble) {
            super(bubble);
            this.bubble = bubble;
        }
    }
}
