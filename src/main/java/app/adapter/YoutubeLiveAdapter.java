/*
 * Lists free YouTube classes in one of two modes fixed when the adapter is built. Type 1 shows a
 * red Watch button, a play icon, a live label and an optional PDF button. Type 2 shows the live
 * date on a badge and hides the rest. Rows alternate between two light backgrounds, and the holder
 * resolves its eight child views once with findViewById.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.tornevo.core.model.FreeClassModel;
import com.jee.one.R;

import java.util.List;

public class YoutubeLiveAdapter extends RecyclerView.Adapter<YoutubeLiveAdapter.YoutubeLiveViewHolder> {
    public List<FreeClassModel> liveClasses;
    public Context context;
    /**
     * Only 1 and 2 are handled. Any other value binds just the title, background and image and
     * leaves the mode views as inflated. A null value throws when bind unboxes it for the
     * comparison.
     */
    public Integer type;

    public YoutubeLiveAdapter(Context c, Integer type, List<FreeClassModel> video_Item) {
        this.context = c;
        this.liveClasses = video_Item;
        this.type = type;
    }

    @Override
    public YoutubeLiveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.youtubeliverow, viewGroup, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the list width and wraps
        // its content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new YoutubeLiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeLiveAdapter.YoutubeLiveViewHolder youtubeLiveViewHolder, int i) {
        final FreeClassModel data4 = this.liveClasses.get(i);
        youtubeLiveViewHolder.titleView.setText(data4.getTitle());
        // Even positions get the lighter shade and odd positions the darker one.
        switch (i%2){
            case 0: youtubeLiveViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));break;
            case 1: youtubeLiveViewHolder.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));break;
        }
        AppUtils.loadImage(context,youtubeLiveViewHolder.iconView,data4.getFile_link());
        if (this.type == 1) {
            youtubeLiveViewHolder.watchButton.setText("Watch");
            youtubeLiveViewHolder.watchLayout.setBackgroundColor(Color.parseColor("#FF0000"));
            youtubeLiveViewHolder.watchButton.setTextColor(Color.parseColor("#FCFCFC"));
            youtubeLiveViewHolder.playImage.setVisibility(View.VISIBLE);
            youtubeLiveViewHolder.liveTextView.setVisibility(View.VISIBLE);
            // Click listeners are set only in type 1. The type never changes for an adapter, so
            // rows of a type 2 adapter never carry one.
            youtubeLiveViewHolder.watchButton.setOnClickListener(new NotificationBuyListener(this,data4,2));
            // The PDF link must not be null, since equalsIgnoreCase is called on it. "0" or an
            // empty link counts as no PDF, which hides the button but keeps its space.
            if(!(data4.getPdf_link().equalsIgnoreCase("0")||data4.getPdf_link().isEmpty())) {
                youtubeLiveViewHolder.pdfButton.setVisibility(View.VISIBLE);
                youtubeLiveViewHolder.pdfButton.setOnClickListener(new ClickHandler(this,data4,11));
            }
            else{
                youtubeLiveViewHolder.pdfButton.setVisibility(View.INVISIBLE);
            }
        } else if (this.type == 2) {
            youtubeLiveViewHolder.watchButton.setText(context.getResources().getString(R.string.live_on) + " " + data4.getDate_and_time());
            youtubeLiveViewHolder.watchLayout.setBackgroundResource(R.drawable.youtube_date_backgound);
            // Replacing the layout params makes the date badge wrap its text instead of keeping
            // its inflated size.
            youtubeLiveViewHolder.watchLayout.setLayoutParams(new LinearLayout.LayoutParams(-2,-2));
            youtubeLiveViewHolder.watchButton.setTextColor(Color.parseColor("#FF0000"));
            // These padding values are in pixels, not density-independent units.
            youtubeLiveViewHolder.watchButton.setPadding(20, 4, 20, 3);
            youtubeLiveViewHolder.playImage.setVisibility(View.GONE);
            youtubeLiveViewHolder.liveTextView.setVisibility(View.GONE);
            youtubeLiveViewHolder.pdfButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.liveClasses.size();
    }

    public final class YoutubeLiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView liveTextView;
        public TextView pdfButton;
        public ImageView playImage;
        public LinearLayout rowLayout;
        public TextView watchButton;
        public LinearLayout watchLayout;

        public YoutubeLiveViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in the row layout. findViewById returns null otherwise, and the
            // first bind that uses that field throws.
            this.iconView = (ImageView) itemView.findViewById(R.id.icon);
            this.titleView = (TextView) itemView.findViewById(R.id.youtubelive_title);
            this.watchButton = (TextView) itemView.findViewById(R.id.youtube_watch_btn);
            this.watchLayout = (LinearLayout) itemView.findViewById(R.id.youtubelive_watch_layout);
            this.playImage = (ImageView) itemView.findViewById(R.id.youtubelive_play_image);
            this.liveTextView = (TextView) itemView.findViewById(R.id.youtubeliverow_liveText);
            this.pdfButton = (TextView) itemView.findViewById(R.id.viewpdfbutton);
            this.rowLayout = (LinearLayout) itemView.findViewById(R.id.youtube_live_row_layout);
        }
    }

}
