/*
 * Shows instructors from an internal list that starts empty and is replaced wholesale by setList;
 * until then there are no rows. The constructor's flag picks one of two layouts for all rows. Each
 * row's tap goes to a listener given this adapter and that row's instructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.InstructorDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Teachers: photo and name. A tap opens the teacher's details in the host screen (ItemAdapter 5).
 * fullWidth lays each teacher out as a full-width row instead of a small card.
 */
public final class InstructorAdapter extends RecyclerView.Adapter<InstructorAdapter.InstructorHolder> {
    public final Context context;
    public final boolean fullWidth;
    public List<InstructorDataItem> instructors = new ArrayList<>();

    public InstructorAdapter(Context context, boolean fullWidth) {
        this.context = context;
        this.fullWidth = fullWidth;
    }

    /**
     * Copies the incoming list, so later changes by the caller do not reach the adapter. A null
     * argument throws NullPointerException from the ArrayList constructor. notifyDataSetChanged
     * then rebinds every row.
     */
    public final void setList(List<InstructorDataItem> instructors) {
        this.instructors = new ArrayList<>(instructors);
        notifyDataSetChanged();
    }

    @Override
    public InstructorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain views with the ids image and title, since InstructorHolder
        // looks up those two in either.
        int layout = fullWidth ? R.layout.item_card_item : R.layout.item_category;
        return new InstructorHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(InstructorHolder holder, int position) {
        InstructorDataItem instructor = instructors.get(position);
        holder.name.setText(instructor.getName());
        AppUtils.loadCircleImage(context, holder.image, instructor.getImage());
        holder.itemView.setOnClickListener(new ItemAdapter(this, instructor, 5));
    }

    @Override
    public int getItemCount() {
        return instructors.size();
    }

    public static final class InstructorHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public InstructorHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.title);
        }
    }
}
