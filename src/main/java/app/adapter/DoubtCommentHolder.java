/*
 * Binds the comments of one doubt into rows with their text, an optional picture, an optional
 * voice note and delete controls. Each bind reads the comment at its position from the shared
 * list. Tap handling goes to the dispatcher classes, which get the binding or this adapter
 * together with the comment and a numeric code. The DoubtCommentListener it holds is the screen
 * side, and its two default methods forward to the two abstract ones, so a screen only has to
 * implement playRecordVideo and onDeleteComment.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;

import java.util.List;

import app.binding.ItemHolderBinding;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.util.AppUtils;

/**
 * The comments of a doubt: text, an optional picture (a tap shows it full size, ClickHandler#15)
 * and an optional voice note (played through the screen, ClickDispatcher4#17), and a delete icon
 * (devmenu ActionClickListener#21).
 */
public final class DoubtCommentHolder extends RecyclerView.Adapter<DoubtCommentHolder.CommentHolder> {
    /**
     * Held by reference, not copied, so changes the screen makes to this list show here once the
     * adapter is notified.
     */
    public final List<DoubtCommentDataModel> comments;
    public final DoubtCommentListener listener;

    /** The doubt screen, which plays a comment's audio and deletes comments. */
    public interface DoubtCommentListener {
        void playRecordVideo(AllRecordModel model);

        void onDeleteComment(String commentId);

        /** A comment's voice note, played like a recorded video. */
        default void playAudio(AllRecordModel model) {
            playRecordVideo(model);
        }

        /** The delete icon of the comment with this id. */
        default void onCommentClick(String commentId) {
            onDeleteComment(commentId);
        }
    }

    public DoubtCommentHolder(List<DoubtCommentDataModel> comments, DoubtCommentListener listener) {
        this.comments = comments;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doubt_comment_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        // Holders are recycled, so every view's text, visibility and listener is set on each bind
        // from this comment alone.
        DoubtCommentDataModel comment = comments.get(position);
        ItemHolderBinding binding = holder.binding;
        ((TextView) binding.rightPane).setText(comment.getComment());
        // With no picture the card is hidden. It is made visible again in the other branch because
        // a recycled holder may have been hidden before.
        if (AppUtils.isNullOrEmpty(comment.getImage())) {
            ((CardView) binding.leftPane).setVisibility(View.GONE);
        } else {
            ((CardView) binding.leftPane).setVisibility(View.VISIBLE);
            AppUtils.loadImage(holder.itemView.getContext(), (ImageView) binding.iconView, comment.getImage());
            ((CardView) binding.leftPane).setOnClickListener(new ClickHandler(binding, comment, 15));
        }
        // One visibility value drives both the play icon and its label, so they are shown or
        // hidden together. The play listener is set either way.
        int audio = AppUtils.isNullOrEmpty(comment.getAudio()) ? View.GONE : View.VISIBLE;
        ((ImageView) binding.firstPane).setVisibility(audio);
        ((TextView) binding.footerText).setVisibility(audio);
        ((ImageView) binding.firstPane).setOnClickListener(new ClickDispatcher4(comment, this, 17));
        ((ImageView) binding.headerText).setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, comment, 21));
        ((TextView) binding.actionContainer).setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, comment, 21));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public static final class CommentHolder extends RecyclerView.ViewHolder {
        public final ItemHolderBinding binding;

        public CommentHolder(View view) {
            super(view);
            // Every view is looked up once per holder, so binds only reuse the fields. The order
            // of the arguments decides which ItemHolderBinding field holds which view.
            binding = new ItemHolderBinding(
                    (CardView) view.findViewById(R.id.comment_image_card),
                    (ImageView) view.findViewById(R.id.comment_image),
                    (TextView) view.findViewById(R.id.comment_text),
                    (ImageView) view.findViewById(R.id.play_audio),
                    (ImageView) view.findViewById(R.id.comment_avatar),
                    (ImageView) view.findViewById(R.id.delete_comment),
                    (CardView) view.findViewById(R.id.comment_card),
                    (LinearLayout) view.findViewById(R.id.comment_container),
                    (TextView) view.findViewById(R.id.audio_label),
                    (TextView) view.findViewById(R.id.delete_label));
        }
    }
}
