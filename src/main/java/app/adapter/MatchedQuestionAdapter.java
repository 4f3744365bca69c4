/*
 * Shows matched questions as rows with the question text, chapter and subject, and reports which
 * row was tapped. Items come from an AsyncListDiffer, so the list on screen is the one last
 * submitted to differ, with the diff computed off the main thread by a
 * MatchedQuestionDiffCallback. Each view holder looks up its three child views once and keeps them
 * in a ChatAdapter binding, which onBindViewHolder fills for the current position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;

import chat.ChatAdapter;
import com.tornevo.core.model.MatchedQuestion;
import com.jee.one.R;

import app.compat.ContextCompatHelper;
import views.ViewFinder;
import inflater.ViewInflater;
import io.github.kexanie.library.MathView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.util.AppUtils;

public final class MatchedQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor reads this value straight away to build differ.
     */
    public final Lazy callbackLazy;
    public final AsyncListDiffer<MatchedQuestion> differ;
    public final MatchedQuestionListener listener;

    public interface MatchedQuestionListener {
        void onQuestionClick(MatchedQuestion matchedQuestion);
    }

    public final class MatchedQuestionViewHolder extends RecyclerView.ViewHolder {
        public final ChatAdapter binding;

        public MatchedQuestionViewHolder(View view) {
            super(view);
            // id is updated before each lookup, so the thrown message names the first child view
            // that is missing.
            int id = R.id.chapter;
            TextView chapter = (TextView) ViewFinder.findView(view, R.id.chapter);
            if (chapter != null) {
                id = R.id.question;
                MathView question = (MathView) ViewFinder.findView(view, R.id.question);
                if (question != null) {
                    id = R.id.subject;
                    TextView subject = (TextView) ViewFinder.findView(view, R.id.subject);
                    if (subject != null) {
                        // The root view must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        this.binding = new ChatAdapter((LinearLayout) view, chapter, question, subject, 9);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public MatchedQuestionAdapter(MatchedQuestionListener listener) {
        AppUtils.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.callbackLazy = LazyKt.lazy(new Function0<MatchedQuestionDiffCallback>() {
            @Override
            public final MatchedQuestionDiffCallback invoke() {
                return new MatchedQuestionDiffCallback();
            }
        });
        // With this adapter as the target, the differ sends the insert, remove and change
        // notifications itself.
        this.differ = new AsyncListDiffer<>(this, (MatchedQuestionDiffCallback) this.callbackLazy.getValue());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchedQuestionViewHolder matchedQuestionViewHolder = (MatchedQuestionViewHolder) holder;
        // The question text, the chapter prefixed with "From " and the subject are set below. A
        // null chapter shows as "From null", because StringBuilder appends the word null.
        MatchedQuestion question = this.differ.getCurrentList().get(position);
        ChatAdapter chatAdapter = matchedQuestionViewHolder.binding;
        // Rows alternate colours by position: 0, 2 and 4 are white and 1, 3 and 5 get the grey
        // list background, which stripes the list.
        if (position % 2 == 0) {
            chatAdapter.getRoot().setBackgroundColor(ContextCompatHelper.getColor(chatAdapter.getRoot().getContext(), R.color.white));
        } else {
            chatAdapter.getRoot().setBackgroundColor(ContextCompatHelper.getColor(chatAdapter.getRoot().getContext(), R.color.background_list_grey));
        }
        ((MathView) chatAdapter.questionView).setText(question.getOcrText());
        ((TextView) chatAdapter.chapterView).setText(new StringBuilder("From ").append(question.getChapter()).toString());
        ((TextView) chatAdapter.subjectView).setText(question.getSubject());
        // A new click listener is built on every bind, so a recycled row reports the question
        // bound to it now and not the one it showed before.
        chatAdapter.getRoot().setOnClickListener(new ClickDispatcher4(this, question, 26));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.checkNotNullParameter(parent, "parent");
        // Inflated without being attached to parent, because RecyclerView attaches the row itself.
        return new MatchedQuestionViewHolder(ViewInflater.inflate(parent, R.layout.instant_doubts_item_layout, parent, false, "inflate(...)"));
    }
}
