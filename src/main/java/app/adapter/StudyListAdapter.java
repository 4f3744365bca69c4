/*
 * Binds e-book models to cards with a title and image, and gives each card a click that chooses
 * between two screens. The choice is made at tap time from the model's free and purchased
 * statuses, so a change to the model after binding takes effect when the card is tapped. Both
 * paths start the new screen from the MainActivity the adapter was built with.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * E-books on the home screen as horizontal cards. A free or bought e-book opens in the PDF
 * viewer; any other opens the e-book store to buy it.
 */
public final class StudyListAdapter extends RecyclerView.Adapter<StudyListAdapter.StudyHolder> {
    public final List<StudyModel> studies;
    public final MainActivity activity;

    public StudyListAdapter(List<StudyModel> studies, MainActivity activity) {
        this.studies = studies;
        this.activity = activity;
    }

    @Override
    public StudyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_card, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyHolder holder, int position) {
        StudyModel study = studies.get(position);
        holder.title.setText(study.getTitle());
        AppUtils.loadImage(activity, holder.image, study.getImage());
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            // The string "1" means free or bought. Comparing from the literal side lets a null
            // status fall to the store branch instead of throwing. For example, free "0" with
            // purchased "1" opens the viewer.
            if ("1".equals(study.getFreeStatus()) || "1".equals(study.getPurchasedStatus())) {
                intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("title", study.getTitle());
                intent.putExtra("url", study.getPdfLink());
                // The viewer gets the title, the PDF link and the save flag as extras.
                intent.putExtra("save_flag", study.getSaveFlag());
            } else {
                intent = new Intent(activity, StudyMaterialActivity.class);
                // The store screen gets only the isEBook flag, not which e-book was tapped.
                intent.putExtra("isEBook", true);
            }
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }

    /**
     * Finds the card's image and title once per holder.
     */
    public static final class StudyHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public StudyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
