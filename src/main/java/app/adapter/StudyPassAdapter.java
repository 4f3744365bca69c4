/*
 * Binds study pass models to cards of image and title, all of one view type. Each card gets an
 * ItemAdapter click listener built with the pass, this adapter and kind 25. The adapter's
 * activity, list and isPurchased flag are public, so that listener can read them from the adapter
 * it is given.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.List;

/**
 * Study passes. A tap keeps the pass as the selected one and opens its courses, bought
 * (isPurchased) or for sale (ItemAdapter 25).
 */
public final class StudyPassAdapter extends RecyclerView.Adapter<StudyPassAdapter.StudyPassHolder> {
    public final MainActivity activity;
    public final List<StudyPassDataModel> passes;
    public final boolean isPurchased;

    public StudyPassAdapter(MainActivity activity, List<StudyPassDataModel> passes, boolean isPurchased) {
        this.activity = activity;
        this.passes = passes;
        this.isPurchased = isPurchased;
    }

    /**
     * Every position returns the same type, so all rows share one pool of holders.
     */
    @Override
    public int getItemViewType(int position) {
        return StudyPassHolder.viewType;
    }

    @Override
    public StudyPassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudyPassHolder(LayoutInflater.from(activity).inflate(R.layout.item_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyPassHolder holder, int position) {
        StudyPassDataModel pass = passes.get(position);
        holder.title.setText(pass.getTitle());
        AppUtils.loadImage(activity, holder.image, pass.getImage());
        // A new listener on each bind ties the card to the pass now in this row.
        holder.itemView.setOnClickListener(new ItemAdapter(pass, this, 25));
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    public static final class StudyPassHolder extends RecyclerView.ViewHolder {
        /** The one row type of this list. */
        public static final int viewType = 0;
        public final ImageView image;
        public final TextView title;

        /**
         * Finds the card's image and title once.
         */
        public StudyPassHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
