package listener;

import android.view.View;

import app.adapter.CourseListAdapter;

/**
 * A tap on a course card of CourseListAdapter's full list (kind 7, the only kind used) does what
 * the card's "view details" button does.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final CourseListAdapter.CourseViewHolder holder;

    public ViewHolderClickListener(CourseListAdapter.CourseViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.liveBinding.detailsButton.performClick();
    }
}
