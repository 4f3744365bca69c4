/*
 * Lists upcoming live classes with a title, a thumbnail, a start time and an optional PDF link, on
 * rows that alternate between two light backgrounds. The list is kept as passed in. Each bind
 * attaches a video click dispatcher for the adapter and, when a PDF link exists, a PDF dispatcher
 * for the row's video.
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

import app.binding.UpcomingLiveBinding;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher5;
import app.util.AppUtils;
import com.tornevo.core.model.LiveVideoModel;
import com.jee.one.R;

import java.util.List;

public class UpcomingLiveAdapter extends RecyclerView.Adapter<UpcomingLiveAdapter.UpcomingViewHolder> {
    public List<LiveVideoModel> liveVideos;
    public Context context;

    public UpcomingLiveAdapter(Context c, List<LiveVideoModel> video_Item) {
        this.context = c;
        this.liveVideos = video_Item;
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UpcomingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.upcomingmycourserow, viewGroup, false));
    }

   @Override
   public void onBindViewHolder(@NonNull UpcomingViewHolder upcomingViewHolder, int i) {
       final LiveVideoModel data4 = this.liveVideos.get(i);
        ((TextView) upcomingViewHolder.binding.titleText).setText(data4.getTitle());
       // Uses the thumbnail when it is present and otherwise loads the file link as the image.
       if(!AppUtils.isNullOrEmpty(data4.getThumbnail()))
           AppUtils.loadThumbnail(context,(ImageView) upcomingViewHolder.binding.iconView,data4.getThumbnail());
       else
           AppUtils.loadImage(context,(ImageView) upcomingViewHolder.binding.iconView,data4.getFileLink());
       // Even positions get the lighter shade and odd positions the darker one, so positions 0, 1,
       // 2 read light, dark, light.
       switch (i%2){
           case 0: ((LinearLayout) upcomingViewHolder.binding.contentLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));break;
           case 1: ((LinearLayout) upcomingViewHolder.binding.contentLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));break;
       }
       upcomingViewHolder.binding.upcomingText.setText(context.getResources().getString(R.string.live_at) + " " + data4.getDateAndTime());
       ((LinearLayout) upcomingViewHolder.binding.videoButton).setOnClickListener(new ClickDispatcher5(this, 13));
       // A link counts as present unless it is null, "0" or empty. The null test comes first, so
       // the later calls never run on null. INVISIBLE rather than GONE keeps the text's space in
       // the row layout when there is no PDF.
       if(!(data4.getPdfLink() == null ||"0".equals(data4.getPdfLink())|| data4.getPdfLink().isEmpty())) {
           upcomingViewHolder.binding.viewPdfText.setVisibility(View.VISIBLE);
           upcomingViewHolder.binding.viewPdfText.setOnClickListener(new ClickDispatcher4(this, data4, 27));
       }
       else{
           upcomingViewHolder.binding.viewPdfText.setVisibility(View.INVISIBLE);
       }

    }

    @Override
    public int getItemCount() {
        return this.liveVideos.size();
    }

    public static final class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public UpcomingLiveBinding binding;
        public UpcomingViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = UpcomingLiveBinding.bind(itemView);
        }

    }
}
