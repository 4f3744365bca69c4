/*
 * Shows one of two lists in the same item_pdf_notes row, either categories or notes, chosen by the
 * constructor used. Each constructor leaves the other list null, and onBindViewHolder and
 * getItemCount test categories for null to pick the mode. Category rows show name and image and
 * pass taps to ItemAdapter kind 3 and ClickHandler kind 23. Note rows hide the image and pass taps
 * to PdfNotesClickListener kinds 0 and 1. openPdfNotes starts PDFNotesDynamicActivity with the
 * category's id and name.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler;
import app.util.AppUtils;

import com.jee.one.R;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.List;

/**
 * PDF notes. Built with categories, it shows category cards: the card (ItemAdapter 3) and its view
 * button (ClickHandler 23) open the category's notes. Built with notes, it shows note rows whose
 * tap and view button open the PDF (PdfNotesClickListener).
 */
public final class PdfNotesAdapter extends RecyclerView.Adapter<PdfNotesAdapter.NotesHolder> {
    public final Activity activity;
    public final List<PDFNotesDynamicDataModel> categories;
    public final List<PDFNotesDynamicListDataModel> notes;

    /**
     * Category mode: notes stays null, so binding and counting read categories only.
     */
    public PdfNotesAdapter(List<PDFNotesDynamicDataModel> categories, Activity activity) {
        this.categories = categories;
        this.notes = null;
        this.activity = activity;
    }

    /**
     * Note mode: with categories null, every categories != null test falls through to notes.
     */
    public PdfNotesAdapter(Activity activity, List<PDFNotesDynamicListDataModel> notes) {
        this.categories = null;
        this.notes = notes;
        this.activity = activity;
    }

    /**
     * Opens the notes of a category.
     */
    public final void openPdfNotes(PDFNotesDynamicDataModel category) {
        // The category's id and display name go to the started screen under the extras "id" and
        // "title".
        Intent intent = new Intent(activity, PDFNotesDynamicActivity.class);
        intent.putExtra("id", category.getId());
        intent.putExtra("title", category.getName());
        activity.startActivity(intent);
    }

    /**
     * Delegates unchanged to openPdfNotes, so both entry points start the same screen.
     */
    public final void onItemClicked(PDFNotesDynamicDataModel category) {
        openPdfNotes(category);
    }

    @Override
    public NotesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(NotesHolder holder, int position) {
        if (categories != null) {
            PDFNotesDynamicDataModel category = categories.get(position);
            holder.title.setText(category.getName());
            // Visibility is set in both branches rather than left to the layout's default, so each
            // mode fixes whether the image shows.
            holder.image.setVisibility(View.VISIBLE);
            AppUtils.loadImage(activity, holder.image, category.getImage());
            holder.itemView.setOnClickListener(new ItemAdapter(this, category, 3));
            holder.viewButton.setOnClickListener(new ClickHandler(this, category, 23));
        } else {
            PDFNotesDynamicListDataModel note = notes.get(position);
            holder.title.setText(note.getTitle());
            holder.image.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new PdfNotesClickListener(this, note, 0));
            holder.viewButton.setOnClickListener(new PdfNotesClickListener(this, note, 1));
        }
    }

    @Override
    public int getItemCount() {
        // The same null test as in binding picks which list's size is reported.
        return categories != null ? categories.size() : notes.size();
    }

    public static final class NotesHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final Button viewButton;

        public NotesHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            viewButton = itemView.findViewById(R.id.view_button);
        }
    }
}
