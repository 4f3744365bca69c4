package app.listeners;

import android.view.View;

import app.adapter.RecordedCommentAdapter;

/**
 * "View all replies" under a recorded class comment (kind 6): the comment at the row's position
 * goes to the screen's listener, which shows the comment with all its replies.
 */
public final class IndexClickDispatcher implements View.OnClickListener {
    public final RecordedCommentAdapter adapter;
    public final int position;

    public IndexClickDispatcher(RecordedCommentAdapter adapter, int position, int kind) {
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
