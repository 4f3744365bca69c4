/*
 * Shows a list of chat rooms as cards, each with a name, a time and either a loaded room image or
 * a default icon. The rooms are held in an AsyncListDiffer whose item callback is built once
 * through a lazily evaluated factory. The differ's current list drives both getItemCount and
 * onBindViewHolder. Each card gets a click listener built from this adapter and its room, and the
 * OnRoomSelectedListener given to the constructor is kept in a public field.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;
import app.binding.ListItemHolder;
import kotlin.jvm.functions.Function0;
import inflater.ViewInflater;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import lazyinit.LazyFactory;
import text.StringUtils2;
import app.common.CommonUtils;
import views.ViewFinder;

public final class ChatRoomAdapter extends RecyclerView.Adapter {
    public final OnRoomSelectedListener listener;
    /**
     * Must stay above differ, because field initializers run in order and swapping them would pass
     * null into the differ's constructor.
     */
    public final Lazy diffCallbackLazy = (Lazy) LazyFactory.lazy(DiffCallbackFactory.INSTANCE);
    /**
     * The differ starts with an empty current list, so no rows show until a list is submitted to
     * it.
     */
    public final AsyncListDiffer<FolderCourseChatRoomModel> differ = new AsyncListDiffer<>(this, (ChatRoomDiffCallback) diffCallbackLazy.getValue());

    public interface OnRoomSelectedListener {
        void onRoomSelected(FolderCourseChatRoomModel chatRoom);
    }

    public ChatRoomAdapter(OnRoomSelectedListener onRoomSelectedListener) {
        this.listener = onRoomSelectedListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = ViewInflater.inflate(viewGroup, R.layout.folder_course_chat_room_item_layout, viewGroup, false, "inflate(...)");
        return new ViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        Object obj = this.differ.getCurrentList().get(i);
        ListItemHolder listItemHolder = viewHolder2.binding;
        FolderCourseChatRoomModel folderCourseChatRoomModel = (FolderCourseChatRoomModel) obj;
        ((TextView) listItemHolder.titleView).setText(folderCourseChatRoomModel.getRoom_name().toString());
        // A room image that is neither null nor empty shows the CircleImageView in rootLayout and
        // hides the default-icon container; otherwise the reverse. Both branches set both views
        // because a recycled holder keeps the previous row's visibility.
        if (!CommonUtils.isNullOrEmpty(folderCourseChatRoomModel.getRoom_image())) {
            ((LinearLayout) listItemHolder.container).setVisibility(View.GONE);
            ((CircleImageView) listItemHolder.rootLayout).setVisibility(View.VISIBLE);
            // Glide is scoped to the card view, which ties the request to that view's host.
            Glide.with(listItemHolder.getCardView()).load(folderCourseChatRoomModel.getRoom_image().toString()).into((CircleImageView) listItemHolder.rootLayout);
        } else {
            ((LinearLayout) listItemHolder.container).setVisibility(View.VISIBLE);
            ((CircleImageView) listItemHolder.rootLayout).setVisibility(View.GONE);
        }
        // A created_at containing "timestamp" is shown as the current time. Any other value must
        // be a whole number, for example "1700000000000", which Long.parseLong reads before
        // formatting; a value that is not numeric throws NumberFormatException.
        if (!StringUtils2.contains(folderCourseChatRoomModel.getCreated_at().toString(), "timestamp", false)) {
            ((TextView) listItemHolder.extraView).setText(CommonUtils.formatTimestamp(Long.valueOf(Long.parseLong(folderCourseChatRoomModel.getCreated_at().toString()))));
        } else {
            ((TextView) listItemHolder.extraView).setText(CommonUtils.formatTimestamp(Long.valueOf(System.currentTimeMillis())));
        }
        // A new listener is attached on every bind so that a recycled card never keeps the
        // previous room. It receives this adapter, the bound room and the selector 24.
        listItemHolder.getCardView().setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, folderCourseChatRoomModel, 24));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    /**
     * A zero-argument factory that LazyFactory.lazy consumes; invoke builds the
     * ChatRoomDiffCallback that the Lazy then hands to the differ.
     */
    public static final class DiffCallbackFactory extends Lambda implements Function0 {
        public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

        public DiffCallbackFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new ChatRoomDiffCallback();
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ListItemHolder binding;

        public ViewHolder(View view) {
            super(view);
            // Here i holds the ID currently being looked up, so when a lookup returns null the
            // exception names that view. For example, a missing room_name produces a message
            // ending in its resource name. Lookups stop at the first missing view, and the root
            // must be a CardView.
            int i = R.id.default_icon;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.default_icon);
            if (linearLayout != null) {
                i = R.id.room_image;
                CircleImageView circleImageView = (CircleImageView) ViewFinder.findView(view, R.id.room_image);
                if (circleImageView != null) {
                    i = R.id.room_name;
                    TextView textView = (TextView) ViewFinder.findView(view, R.id.room_name);
                    if (textView != null) {
                        i = R.id.room_time;
                        TextView textView2 = (TextView) ViewFinder.findView(view, R.id.room_time);
                        if (textView2 != null) {
                            binding = new ListItemHolder((CardView) view, linearLayout, circleImageView, textView, textView2);
                            return;
                        }
                    }
                }
            }
            // getResourceName returns the ID in package:type/entry form.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
