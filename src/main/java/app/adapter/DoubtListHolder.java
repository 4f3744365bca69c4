package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jee.one.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;

import java.util.List;

import app.listeners.ClickDispatcher4;
import app.listeners.ClickHandler;
import app.util.AppUtils;

/**
 * The doubts list: who asked, when, the doubt and its optional picture and voice note. A tap on a
 * doubt opens it (ClickHandler#14), the play icon plays its voice note (ClickDispatcher4#16) and
 * the delete icon hands its id to the screen (devmenu ActionClickListener#20).
 */
public final class DoubtListHolder extends RecyclerView.Adapter<DoubtListHolder.DoubtHolder> {
    public final List<DoubtListDataModel> doubts;
    public final DoubtListListener listener;

    /** The doubts screen. */
    public interface DoubtListListener {
        /** Opens the doubt with its comments. */
        void onDoubtClicked(DoubtListDataModel doubt);

        /** The delete icon of the doubt with this id. */
        void onDoubtClick(String doubtId);

        /** A doubt's voice note, played like a recorded video. */
        void playAudio(AllRecordModel model);
    }

    public DoubtListHolder(List<DoubtListDataModel> doubts, DoubtListListener listener) {
        this.doubts = doubts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DoubtHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoubtHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doubt_list_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DoubtHolder holder, int position) {
        DoubtListDataModel doubt = doubts.get(position);
        holder.user.setText(doubt.getUserName());
        holder.time.setText(doubt.getDatetime());
        holder.text.setText(doubt.getDoubt());
        if (AppUtils.isNullOrEmpty(doubt.getImage())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            AppUtils.loadImage(holder.itemView.getContext(), holder.image, doubt.getImage());
        }
        holder.playAudio.setVisibility(AppUtils.isNullOrEmpty(doubt.getAudio()) ? View.GONE : View.VISIBLE);
        holder.playAudio.setOnClickListener(new ClickDispatcher4(doubt, this, 16));
        holder.delete.setOnClickListener(new com.amplifyframework.devmenu.ActionClickListener(this, doubt, 20));
        holder.itemView.setOnClickListener(new ClickHandler(this, doubt, 14));
    }

    @Override
    public int getItemCount() {
        return doubts.size();
    }

    public static final class DoubtHolder extends RecyclerView.ViewHolder {
        public final TextView user;
        public final TextView time;
        public final TextView text;
        public final ImageView image;
        public final ImageView playAudio;
        public final ImageView delete;

        public DoubtHolder(View view) {
            super(view);
            user = view.findViewById(R.id.doubt_user);
            time = view.findViewById(R.id.doubt_time);
            text = view.findViewById(R.id.doubt_text);
            image = view.findViewById(R.id.doubt_image);
            playAudio = view.findViewById(R.id.play_audio);
            delete = view.findViewById(R.id.delete_doubt);
        }
    }
}
