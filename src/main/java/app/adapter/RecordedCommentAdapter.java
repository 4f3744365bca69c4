/*
 * Lists recorded-video comments, each given as a map whose first key and first value are the only
 * parts read. A row shows the commenter, the text and the formatted time, plus a preview of the
 * first reply. The reply controls appear only when a CommentActionListener was supplied.
 * setComments swaps in a new list and redraws everything. Reply and view-all clicks on each row go
 * through dispatchers built from the adapter and the row position, and these are attached whether
 * or not a listener exists.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CenterSubmitBinding;
import collections.CollectionsUtils;
import inflater.ViewInflater;
import app.listeners.IndexClickDispatcher;
import app.listeners.PositionClickDispatcher;
import app.util.AppUtils;
import app.util.DateUtils;
import app.views.ViewLookup;
import com.tornevo.core.model.RecordedCommentModel;
import com.jee.one.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecordedCommentAdapter extends RecyclerView.Adapter<RecordedCommentAdapter.RecordedCommentViewHolder> {

    @Nullable
    public final CommentActionListener listener;
    /**
     * Each element maps a key to one comment. Only the first entry of each map is used, and an
     * empty key hides the reply controls.
     */
    public List<Map<String, RecordedCommentModel>> comments;

    public RecordedCommentAdapter(@Nullable final CommentActionListener listener) {
        this.listener = listener;
        this.comments = new ArrayList<>();
    }

    /**
     * The given list becomes the adapter's list as is. notifyDataSetChanged then rebinds every row
     * rather than computing a diff.
     */
    public void setComments(final List<Map<String, RecordedCommentModel>> newComments) {
        comments = newComments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordedCommentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new RecordedCommentViewHolder(ViewInflater.inflate(parent, R.layout.recorded_comment_item_layout, parent, false, "inflate(...)"));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecordedCommentViewHolder holder, final int position) {
        // Takes the map's first value, so an empty map makes get(0) throw
        // IndexOutOfBoundsException. The posted time is converted to text before DateUtils formats
        // it.
        final RecordedCommentModel answer = CollectionsUtils.toList(comments.get(position).values()).get(0);
        ((TextView) holder.binding.name).setText(answer.getUserName());
        ((TextView) holder.binding.comment).setText(answer.getUserComment());
        ((TextView) holder.binding.time).setText(DateUtils.formatDate(answer.getPostedAt().toString()));
        // Without a listener every reply control is hidden, whatever the data holds.
        if (listener != null) {
            // A non-empty first key shows the reply and view-all controls, but the reply check
            // below runs afterwards and overrides view-all. With key "k1" and one reply, reply
            // shows and view-all is hidden; with three replies both show. With an empty key and
            // two replies, reply stays hidden while view-all is shown again.
            if (CollectionsUtils.first(comments.get(position).keySet()).length() > 0) {
                ((TextView) holder.binding.reply).setVisibility(View.VISIBLE);
                ((TextView) holder.binding.viewAllReplies).setVisibility(View.VISIBLE);
            } else {
                ((TextView) holder.binding.reply).setVisibility(View.GONE);
                ((TextView) holder.binding.viewAllReplies).setVisibility(View.GONE);
            }
            if (!AppUtils.isEmptyList(answer.getReplies())) {
                // Only the first reply is previewed. View-all appears only when there is more than
                // one reply.
                if (answer.getReplies().size() > 1) {
                    ((TextView) holder.binding.viewAllReplies).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) holder.binding.viewAllReplies).setVisibility(View.GONE);
                }
                ((LinearLayout) holder.binding.replyLayout).setVisibility(View.VISIBLE);
                ((TextView) holder.binding.replyName).setText(CollectionsUtils.first(answer.getReplies()).getUserName());
                ((TextView) holder.binding.replyComment).setText(CollectionsUtils.first(answer.getReplies()).getUserComment());
            } else {
                ((LinearLayout) holder.binding.replyLayout).setVisibility(View.GONE);
                ((TextView) holder.binding.viewAllReplies).setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.binding.reply).setVisibility(View.GONE);
            ((TextView) holder.binding.viewAllReplies).setVisibility(View.GONE);
            ((LinearLayout) holder.binding.replyLayout).setVisibility(View.GONE);
        }

        ((TextView) holder.binding.reply).setOnClickListener(new PositionClickDispatcher(this, position, 8));

        ((TextView) holder.binding.viewAllReplies).setOnClickListener(new IndexClickDispatcher(this, position, 6));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface CommentActionListener {
        void onCommentSelected(Map<String, ? extends RecordedCommentModel> comment);
    }
    public final class RecordedCommentViewHolder extends RecyclerView.ViewHolder {

        public final CenterSubmitBinding binding;

        RecordedCommentViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Look up each child view; the id of the first missing one is reported.
            int id = R.id.comment;
            TextView comment = (TextView) ViewLookup.findChildById(itemView, R.id.comment);
            if (comment != null) {
                id = R.id.name;
                TextView name = (TextView) ViewLookup.findChildById(itemView, R.id.name);
                if (name != null) {
                    id = R.id.reply;
                    TextView reply = (TextView) ViewLookup.findChildById(itemView, R.id.reply);
                    if (reply != null) {
                        id = R.id.reply_comment;
                        TextView replyComment = (TextView) ViewLookup.findChildById(itemView, R.id.reply_comment);
                        if (replyComment != null) {
                            id = R.id.reply_layout;
                            LinearLayout replyLayout = (LinearLayout) ViewLookup.findChildById(itemView, R.id.reply_layout);
                            if (replyLayout != null) {
                                id = R.id.reply_name;
                                TextView replyName = (TextView) ViewLookup.findChildById(itemView, R.id.reply_name);
                                if (replyName != null) {
                                    id = R.id.time;
                                    TextView time = (TextView) ViewLookup.findChildById(itemView, R.id.time);
                                    if (time != null) {
                                        id = R.id.view_all_replies;
                                        TextView viewAllReplies = (TextView) ViewLookup.findChildById(itemView, R.id.view_all_replies);
                                        if (viewAllReplies != null) {
                                            // The root must be a LinearLayout for this cast. The
                                            // binding is assigned only here, after all eight child
                                            // lookups succeed.
                                            binding = new CenterSubmitBinding((LinearLayout) itemView, comment, name, reply,
                                                    replyComment, replyLayout, replyName, time, viewAllReplies);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id names the first lookup that returned null. If the time view is missing, for
            // instance, the exception reports the resource name of R.id.time.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }
}
