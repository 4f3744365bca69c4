/*
 * Shows a top scorers table in a RecyclerView. onCreateViewHolder inflates each row with the
 * adapter's own context, and TopScorerHolder checks that the row's four required views exist.
 * onBindViewHolder writes the rank, name and marks and loads the photo with Glide. The photo view
 * is visible only when test settings exist and their PHOTO_IN_TOP_SCORERS value equals "1".
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TestNavBinding;
import app.util.AppUtils;
import views.ViewFinder;

import com.tornevo.core.model.TopScorerItem;
import com.bumptech.glide.Glide;
import com.jee.one.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class TopScorerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null, in which case getItemCount returns 0 and no row is bound.
     */
    public List<TopScorerItem> items;

    public TopScorerAdapter(Context context, List<TopScorerItem> items) {
        this.context = context;
        this.items = items;
    }

    public static final class TopScorerHolder extends RecyclerView.ViewHolder {
        public TestNavBinding binding;

        public TopScorerHolder(@NonNull View itemView) {
            super(itemView);
            // id of the first child view that could not be found
            int missingId = R.id.name;
            // Checks name, photo, s_no and score in that order, keeping missingId on the id about
            // to be looked up, so the exception below names the first missing view. The root must
            // be a LinearLayout for the binding cast.
            TextView name = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
            if (name != null) {
                missingId = R.id.photo;
                CircleImageView photo = (CircleImageView) ViewFinder.findChildViewById(itemView, R.id.photo);
                if (photo != null) {
                    missingId = R.id.s_no;
                    TextView serialNumber = (TextView) ViewFinder.findChildViewById(itemView, R.id.s_no);
                    if (serialNumber != null) {
                        missingId = R.id.score;
                        TextView score = (TextView) ViewFinder.findChildViewById(itemView, R.id.score);
                        if (score != null) {
                            this.binding = new TestNavBinding((LinearLayout) itemView, name, photo, serialNumber, score, 18);
                            return;
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopScorerHolder viewHolder = (TopScorerHolder) holder;
        // The rank goes through String.valueOf before setText, so the value from getRank is shown
        // in its text form.
        TopScorerItem item = items.get(position);
        ((TextView) viewHolder.binding.navThird).setText(String.valueOf(item.getRank()));
        ((TextView) viewHolder.binding.navFirst).setText(item.getName());
        ((TextView) viewHolder.binding.navFourth).setText(item.getMarks());
        ((CircleImageView) viewHolder.binding.navSecond).setVisibility((AppUtils.instance.hasTestSettings() ? AppUtils.areEqual("1", AppUtils.instance.getConfig().getTest().getPHOTO_IN_TOP_SCORERS()) : false) ? View.VISIBLE : View.GONE);
        // Visibility is set before the image loads. When there are no test settings,
        // hasTestSettings short-circuits to false and the view is GONE, but the image still loads
        // into it. A null or empty photo value loads a fixed fallback icon instead.
        if (app.util.AppUtils.isNullOrEmpty(item.getPhoto())) {
            Glide.with(viewHolder.binding.getLinearLayout().getContext()).load("https://cdn-icons-png.flaticon.com/128/847/847969.png").into((CircleImageView) viewHolder.binding.navSecond);
        } else {
            Glide.with(viewHolder.binding.getLinearLayout().getContext()).load(item.getPhoto()).into((CircleImageView) viewHolder.binding.navSecond);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.top_scorer_list_item, parent, false);
        return new TopScorerHolder(view);
    }
}
