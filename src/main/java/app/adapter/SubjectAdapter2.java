/*
 * Shows course subjects either as list rows or as grid tiles, with the style chosen from
 * CommonUtils.isListView() each time a holder is created. Binding branches on the holder's class,
 * so a row's look follows the holder it got, not the position or view type. Both branches set the
 * subject name and logo and attach a click listener that receives this adapter and the model. The
 * grid branch also sets the title's line rules from CommonUtils.isMarqueeEnabled().
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.MyCourseStudyModel;
import com.jee.one.R;

import app.binding.TestNavBinding;
import app.common.CommonUtils;
import layouts.AdapterLinker;
import views.ViewFinder;
import app.util.AppUtils;
import inflater.ViewInflater;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class SubjectAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final SubjectListener listener;
    public final List<MyCourseStudyModel> subjects;

    public SubjectAdapter2(Context context2, List<MyCourseStudyModel> list, SubjectListener subjectListener) {
        this.context = context2;
        this.subjects = list;
        this.listener = subjectListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ListItemHolder) {
            ListItemHolder listItemHolder = (ListItemHolder) viewHolder;
            // List rows mark the name as selected only when marquee is on, since a TextView
            // marquee scrolls only while selected.
            MyCourseStudyModel myCourseStudyModel = this.subjects.get(position);
            ((TextView) listItemHolder.binding.navThird).setText(myCourseStudyModel.getSubject_name());
            ((TextView) listItemHolder.binding.navThird).setSelected(CommonUtils.isMarqueeEnabled());
            AppUtils.loadImage(this.context, (CircleImageView) listItemHolder.binding.navFirst, myCourseStudyModel.getSubject_logo());
            ((LinearLayout) listItemHolder.binding.navSecond).setOnClickListener(new ItemAdapter(this, myCourseStudyModel, 18));
            return;
        }
        // Any holder that is not a list row is treated as a grid tile; a holder of another type
        // would throw on this cast.
        GridItemHolder gridItemHolder = (GridItemHolder) viewHolder;
        MyCourseStudyModel myCourseStudyModel2 = this.subjects.get(position);
        ((TextView) gridItemHolder.binding.title).setText(myCourseStudyModel2.getSubject_name());
        // With marquee on, the title is one selected line that can scroll; with it off, the text
        // wraps and is held at exactly two lines so tiles keep the same height.
        if (CommonUtils.isMarqueeEnabled()) {
            ((TextView) gridItemHolder.binding.title).setSelected(true);
            ((TextView) gridItemHolder.binding.title).setSingleLine(true);
        } else {
            ((TextView) gridItemHolder.binding.title).setSingleLine(false);
            ((TextView) gridItemHolder.binding.title).setMinLines(2);
            ((TextView) gridItemHolder.binding.title).setMaxLines(2);
        }
        AppUtils.loadImage(this.context, (CircleImageView) gridItemHolder.binding.logo, myCourseStudyModel2.getSubject_logo());
        ((LinearLayout) gridItemHolder.binding.container).setOnClickListener(new SubjectClickListener(this, myCourseStudyModel2, 5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; switching list mode later affects only holders created after the
        // switch.
        if (CommonUtils.isListView()) {
            return new ListItemHolder(ViewInflater.inflate(viewGroup, R.layout.list_view_subject_element, viewGroup, false));
        }
        return new GridItemHolder(ViewInflater.inflate(viewGroup, R.layout.grid_view_subject_element, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.subjects.size();
    }

    /**
     * Grid tile holder, bound with AdapterLinker.bind on the inflated view.
     */
    public static final class GridItemHolder extends RecyclerView.ViewHolder {
        public AdapterLinker binding;

        public GridItemHolder(View view) {
            super(view);
            this.binding = AdapterLinker.bind(view);
        }
    }

    public static final class ListItemHolder extends RecyclerView.ViewHolder {
        public TestNavBinding binding;

        public ListItemHolder(View view) {
            super(view);
            // Binds the list row by hand; fails with the name of the first missing view
            int id = R.id.imageView3;
            // id always names the view about to be looked up, so if imageView3 is found but
            // textView2 is not, the message ends with the resource name of textView2.
            CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(view, R.id.imageView3);
            if (circleImageView != null) {
                // The root itself must be a LinearLayout, or this cast throws before the remaining
                // lookups.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.textView2;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.textView2);
                if (textView != null) {
                    id = R.id.topicrowcard;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.topicrowcard);
                    if (cardView != null) {
                        this.binding = new TestNavBinding(linearLayout, circleImageView, linearLayout, textView, cardView, 13);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Declares no methods; the adapter only stores the instance it is given.
     */
    public interface SubjectListener {
    }
}
