package androidx.lifecycle;

import com.tornevo.core.activity.AllCommentsActivity;

/**
 * Ends the comment throttle of the comments screen once the posting delay has passed (the app's
 * own class, not part of the lifecycle library).
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The only kind posted is 8: the comment send button may post again.
        ((AllCommentsActivity) target).canPostComment = true;
    }
}
