/*
 * Shows study items as rows of image, title and view button, and looks up each row's views once in
 * a Binding when the holder is made. Each bind attaches a ClickHandler given the holder, the study
 * and OPEN_PDF. The holder's outer field leads back to this adapter and its context.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Study material rows. The view button opens the PDF (ClickHandler's default kind), and is
 * disabled for a moment so that one tap opens it once.
 */
public final class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.StudyViewHolder> {
    /** The ClickHandler kind outside its numbered cases, which opens a study PDF. */
    private static final int OPEN_PDF = 29;

    public final Context context;
    public final List<StudyModel> studies;

    public StudyAdapter(Context context, List<StudyModel> studies) {
        this.context = context;
        this.studies = studies;
    }

    @Override
    public StudyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyViewHolder holder, int position) {
        StudyModel study = studies.get(position);
        holder.binding.title.setText(study.getTitle());
        // Image loading is left to AppUtils with this adapter's context.
        AppUtils.loadImage(context, holder.binding.image, study.getImage());
        // A new handler on each bind keeps the button tied to the study now in the row, not the
        // one a recycled row held before.
        holder.binding.viewPdfButton.setOnClickListener(new ClickHandler(holder, study, OPEN_PDF));
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }

    /**
     * Holds the row's views, found once by id, so binding does no lookups.
     */
    public static final class Binding {
        public final ImageView image;
        public final TextView title;
        public final TextView viewPdfButton;

        public Binding(View root) {
            image = root.findViewById(R.id.image);
            title = root.findViewById(R.id.title);
            viewPdfButton = root.findViewById(R.id.view_pdf);
        }
    }

    public final class StudyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to code that receives only the holder, such as the
         * ClickHandler.
         */
        public final StudyAdapter outer = StudyAdapter.this;
        public final Binding binding;

        public StudyViewHolder(View itemView) {
            super(itemView);
            binding = new Binding(itemView);
        }
    }
}
