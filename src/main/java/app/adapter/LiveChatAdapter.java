/*
 * Shows live chat comments, each row with a user name, the comment text and, when one is present,
 * a formatted posting time. Rows are read straight from the public items list with no diffing.
 * Whoever changes or replaces that list must notify the adapter, because nothing here does.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveChatModel;
import com.jee.one.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.binding.BookItemBinding;
import inflater.ViewInflater;
import app.util.DateUtils;
import views.ViewFinder;

import java.util.List;

public final class LiveChatAdapter extends RecyclerView.Adapter {
    public List<LiveChatModel> items;

    public LiveChatAdapter(List<LiveChatModel> list) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.browser_live_chat_item_layout, viewGroup, false, "inflate(...)"));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The binding's field names come from a shared class. In this layout variant, booImage,
        // currentPrice and originalPrice are each cast to TextView and receive the user name, the
        // comment and the posting time.
        Object obj = this.items.get(i);
        BookItemBinding bookItemBinding = ((ViewHolder) viewHolder).binding;
        LiveChatModel liveChatModel = (LiveChatModel) obj;
        ((TextView) bookItemBinding.booImage).setText(liveChatModel.getUserName());
        ((TextView) bookItemBinding.currentPrice).setText(liveChatModel.getUserComment());
        // A null posting time hides the time view; otherwise its string form goes through
        // DateUtils.formatDate. Both branches set visibility because a recycled row would
        // otherwise keep the previous comment's state.
        if (liveChatModel.getPostedAt() != null) {
            ((TextView) bookItemBinding.originalPrice).setVisibility(View.VISIBLE);
            ((TextView) bookItemBinding.originalPrice).setText(DateUtils.formatDate(liveChatModel.getPostedAt().toString()));
        } else {
            ((TextView) bookItemBinding.originalPrice).setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final BookItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            // Five views are required and are checked in order, with i naming the current ID for
            // the exception. The root must be a CardView, and the binding is built with variant 7.
            int i = R.id.comment;
            TextView textView = (TextView) ViewFinder.findView(view, R.id.comment);
            if (textView != null) {
                i = R.id.live_chat_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.live_chat_layout);
                if (constraintLayout != null) {
                    i = R.id.name;
                    TextView textView2 = (TextView) ViewFinder.findView(view, R.id.name);
                    if (textView2 != null) {
                        i = R.id.time;
                        TextView textView3 = (TextView) ViewFinder.findView(view, R.id.time);
                        if (textView3 != null) {
                            i = R.id.user_image;
                            CircularImageView circularImageView = (CircularImageView) ViewFinder.findView(view, R.id.user_image);
                            if (circularImageView != null) {
                                // the last argument selects the layout variant of the shared binding
                                binding = new BookItemBinding((CardView) view, textView, constraintLayout, textView2, textView3, circularImageView, 7);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
