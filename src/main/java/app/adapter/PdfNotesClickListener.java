/*
 * Opens the PDF viewer for a PDF notes entry when the view this listener is attached to is tapped.
 * The intent carries the entry's title, link, save flag and validity under the keys title, url,
 * save_flag and validity. Whatever reads the intent must use these exact key names.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.Objects;

public final class PdfNotesClickListener implements View.OnClickListener {
    /**
     * Picks a branch in onClick; both branches build and start the same intent.
     */
    public final int kind;
    public final PdfNotesAdapter adapter;
    public final PDFNotesDynamicListDataModel model;
    
    public PdfNotesClickListener(final PdfNotesAdapter adapter, final PDFNotesDynamicListDataModel model, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final PdfNotesAdapter adapter = this.adapter;
                final PDFNotesDynamicListDataModel model = this.model;
                Objects.requireNonNull(adapter);
                // The adapter's activity serves both as the intent's context and as the activity
                // that starts the viewer.
                final Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getPdfLink());
                // The save flag and validity are passed exactly as the model returns them, with no
                // conversion.
                intent.putExtra("save_flag", model.getSaveFlag());
                intent.putExtra("validity", model.getValidity());
                adapter.activity.startActivity(intent);
                return;
            }
            default: {
                final PdfNotesAdapter adapter = this.adapter;
                final PDFNotesDynamicListDataModel model = this.model;
                Objects.requireNonNull(adapter);
                final Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("save_flag", model.getSaveFlag());
                intent.putExtra("validity", model.getValidity());
                adapter.activity.startActivity(intent);
                return;
            }
        }
    }
}
