/*
 * Lists the answers of an OMR test attempt, one card per question showing its number, its solution
 * and a tint for whether it was correct, wrong or unattempted. addAttempts appends to the list and
 * refreshes the view, and null entries become loading rows. On bind, a solution containing a
 * closing math tag goes to the MathView, and any other non-blank solution goes to the web view.
 * Both views get shared long-click listeners.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.TestOmrResultAttemptModel;
import com.jee.one.R;

import app.binding.ExtraItemBinding;
import app.listeners.QuestionLongClickListener;
import inflater.ViewInflater;
import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;
import app.binding.ProviderFactory;
import text.StringUtils2;
import app.util.AppUtils;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class TestOmrAttemptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Appends to the existing list, and notifyDataSetChanged rebinds every row rather than only
     * the added ones.
     */
    public final void addAttempts(List<TestOmrResultAttemptModel> list) {
        attempts.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * Starts empty, so getItemCount is 0 until addAttempts runs. Null entries are allowed and mark
     * loading rows.
     */
    public List<TestOmrResultAttemptModel> attempts = new ArrayList<>();

    // A null entry stands for the loading row
    @Override
    public final int getItemViewType(int i) {
        return attempts.get(i) == null ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the attempt card; every other type gets the loading layout.
        return viewType == 0 ? new TestOmrAttemptAdapter.TestOmrAttemptViewHolder(ViewInflater.inflate(parent, R.layout.test_omr_attempt_item_layout, parent, false, "inflate(...)"))
                : new TestOmrAttemptAdapter.TestOmrLoadingHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false, "inflate(...)"));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TestOmrAttemptViewHolder) {
            TestOmrAttemptViewHolder viewHolder = (TestOmrAttemptViewHolder) holder;

            // Only attempt rows reach here, so this entry is non-null. getSolution must also
            // return non-null, because its question number and text are read directly.
            TestOmrResultAttemptModel item = attempts.get(position);
            ProviderFactory binding = viewHolder.binding;
            ((TextView) binding.sessionProvider).setText(item.getSolution().getQuestion_no());

            // For example, "<math>x</math>" contains the closing tag and goes to the MathView,
            // while "<p>x</p>" goes to the web view through loadHtml.
            String string = item.getSolution().getSolution();
            // A blank solution hides both solution views, so nothing from a previous bind shows.
            if (!AppUtils.isBlank(string)) {
                // MathML solutions go to the MathView, everything else to the web view
                if (StringUtils2.contains(string, "</math>", false)) {
                    ((AdvancedWebView) binding.settingsProvider).setVisibility(View.GONE);
                    ((MathView) binding.storageProvider).setVisibility(View.VISIBLE);
                    ((MathView) binding.storageProvider).setText(string);
                } else {
                    ((AdvancedWebView) binding.settingsProvider).setVisibility(View.VISIBLE);
                    ((MathView) binding.storageProvider).setVisibility(View.GONE);

                    ((AdvancedWebView) binding.settingsProvider).loadHtml(string);
                }
            } else {
                ((AdvancedWebView) binding.settingsProvider).setVisibility(View.GONE);
                ((MathView) binding.storageProvider).setVisibility(View.GONE);
            }

            // Both listeners are single shared instances, so every row's solution views use the
            // same two objects. Setting them on each bind covers recycled views too.
            MathLongClickListener questionLongListener = MathLongClickListener.INSTANCE;
            ((AdvancedWebView) binding.settingsProvider).setOnLongClickListener(questionLongListener);

            QuestionLongClickListener qlongListener = QuestionLongClickListener.INSTANCE;
            ((MathView) binding.storageProvider).setOnLongClickListener(qlongListener);

            // A null type throws NullPointerException at the switch. Correct answers tint green,
            // wrong ones red, and unattempted or any other type grey.
            AttemptType notattemptType = item.getType();
            switch (notattemptType) {
                case correct:
                    ((View) binding.analyticsProvider).setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(
                            binding.getCardRoot().getContext(), R.color.green_500));
                    break;
                case wrong:
                    ((View) binding.analyticsProvider).setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(
                            binding.getCardRoot().getContext(), R.color.red_500));
                    break;
                case unattempted:
                    ((View) binding.analyticsProvider).setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(
                            binding.getCardRoot().getContext(), R.color.grey_40));
                    break;
                default:
                    ((View) binding.analyticsProvider).setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(
                            binding.getCardRoot().getContext(), R.color.grey_40));
                    break;

            }

        }

    }

    @Override
    public final int getItemCount() {
        return attempts.size();
    }

    public final class TestOmrAttemptViewHolder extends RecyclerView.ViewHolder {
        public final ProviderFactory binding;

        public TestOmrAttemptViewHolder(View itemView) {
            super(itemView);
            // id tracks the view under lookup, so the exception names the first missing one. Views
            // are checked in this order: number, solution web view, math view, type.
            int id = R.id.number;
            TextView numberView = (TextView) ViewFinder.findChildViewById(itemView, R.id.number);
            if (numberView != null) {
                id = R.id.question_solution;
                AdvancedWebView solutionView = (AdvancedWebView) ViewFinder.findChildViewById(itemView, R.id.question_solution);
                if (solutionView != null) {
                    id = R.id.question_solution_maths;
                    MathView mathView = (MathView) ViewFinder.findChildViewById(itemView, R.id.question_solution_maths);
                    if (mathView != null) {
                        id = R.id.type;
                        View typeView = ViewFinder.findChildViewById(itemView, R.id.type);
                        if (typeView != null) {
                            // The root must be a CardView for this cast to succeed.
                            this.binding = new ProviderFactory((CardView) itemView, numberView, solutionView, mathView, typeView, 12);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * A loading row; ExtraItemBinding.bind runs on the view, but its result is not kept.
     */
    public final class TestOmrLoadingHolder extends RecyclerView.ViewHolder {
        public TestOmrLoadingHolder(View view) {
            super(view);
            ExtraItemBinding.bind(view);
        }
    }

}
