package app.listeners;

import android.view.View;

import app.adapter.RecordedCommentAdapter;

/**
 * The reply button of a recorded-video comment row (kind 8, the only kind used): the row's comment
 * goes to the adapter's listener, which opens the reply thread. Rows without a listener hide the
 * button.
 */
public final class PositionClickDispatcher implements View.OnClickListener {
    public final RecordedCommentAdapter adapter;
    public final int position;

    public PositionClickDispatcher(RecordedCommentAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCommentSelected(adapter.comments.get(position));
        }
    }
}
