/*
 * Shows a grid of subjects, each with a name, a logo loaded through CommonUtils.loadImage and a
 * clickable layout. Subjects are read directly from the public list with no diffing, and the
 * context given to the constructor is used for every image load.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.YoutubeClassStudyModel;
import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;
import inflater.ViewInflater;
import app.listeners.ClickDispatcher4;
import app.common.CommonUtils;

import java.util.List;

public final class YoutubeSubjectAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<YoutubeClassStudyModel> subjects;
    public String subjectTitle;

    public YoutubeSubjectAdapter(Context context, List<YoutubeClassStudyModel> list, String str) {
        this.context = context;
        this.subjects = list;
        this.subjectTitle = str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.grid_view_subject_element, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        YoutubeClassStudyModel youtubeClassStudyModel = this.subjects.get(i);
        viewHolder2.nameView.setText(youtubeClassStudyModel.getSubject_name());
        // Selecting the TextView lets a marquee ellipsize scroll if the layout asks for one; the
        // text itself comes from getSubject_name.
        viewHolder2.nameView.setSelected(true);
        CommonUtils.loadImage(this.context, viewHolder2.logoView, youtubeClassStudyModel.getSubject_logo());
        // A new ClickDispatcher4 is built on each bind with this adapter, the current subject and
        // selector 22, so a recycled row never keeps an old subject.
        viewHolder2.layout.setOnClickListener(new ClickDispatcher4(this, youtubeClassStudyModel, 22));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView logoView;
        public TextView nameView;
        public LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            // The findViewById results are not checked, so an ID missing from the layout leaves
            // its field null, and the next bind that uses that field throws NullPointerException.
            this.logoView = (CircleImageView) view.findViewById(R.id.imageView3);
            this.nameView = (TextView) view.findViewById(R.id.textView2);
            this.layout = (LinearLayout) view.findViewById(R.id.mainlayout);
            Button button = (Button) view.findViewById(R.id.viewpdfbutton);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.youtubelive_watch_layout);
        }
    }
}
