package com.stfalcon.chatkit.messages;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ChatKit's MessagesListAdapter (com.github.stfalcon:chatkit): no registry here
 * serves it. Holds messages newest first (item 0 is the newest, shown at the bottom of a
 * MessagesList). Each row shows the author's avatar (through the ImageLoader) and the text; the
 * rows of senderId's own messages sit on the right, the others on the left.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessagesListAdapter.MessageHolder> {
    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<Wrapper<MESSAGE>> items = new ArrayList<>();
    private RecyclerView recyclerView;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    /** Adds the newest message; with scroll, the list moves to show it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, new Wrapper<>(message));
        notifyItemInserted(0);
        if (scroll && recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /** Adds older messages after those held; reverse takes the list oldest first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        int start = items.size();
        for (int i = 0; i < messages.size(); i++) {
            items.add(new Wrapper<>(messages.get(reverse ? messages.size() - 1 - i : i)));
        }
        notifyItemRangeInserted(start, messages.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        MESSAGE message = items.get(position).item;
        String authorId = message.getUser() == null ? null : message.getUser().getId();
        boolean outgoing = senderId != null && senderId.equals(authorId);
        holder.row.setGravity(outgoing ? Gravity.END : Gravity.START);
        // Only the text and the avatar are shown: unlike ChatKit, this stub shows no message time
        // and puts no day headers between messages, so getCreatedAt() is never read.
        holder.text.setText(message.getText());
        holder.text.setBackgroundColor(outgoing ? Color.rgb(220, 248, 198) : Color.rgb(238, 238, 238));
        String avatar = message.getUser() == null ? null : message.getUser().getAvatar();
        holder.avatar.setImageDrawable(null);
        if (outgoing || avatar == null || imageLoader == null) {
            holder.avatar.setVisibility(ImageView.GONE);
        } else {
            holder.avatar.setVisibility(ImageView.VISIBLE);
            imageLoader.loadImage(holder.avatar, avatar);
        }
    }

    /** A held message. */
    public static class Wrapper<DATA> {
        public DATA item;

        Wrapper(DATA item) {
            this.item = item;
        }
    }

    /** One row: avatar and text. */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final TextView text;

        MessageHolder(LinearLayout row) {
            super(row);
            this.row = row;
            float density = row.getResources().getDisplayMetrics().density;
            int pad = (int) (8 * density);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            avatar = new ImageView(row.getContext());
            int size = (int) (32 * density);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            text = new TextView(row.getContext());
            text.setPadding(pad, pad / 2, pad, pad / 2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = pad;
            row.addView(text, params);
        }
    }
}
