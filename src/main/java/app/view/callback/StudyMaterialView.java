/*
 * Callbacks for study material: a boolean loading toggle alongside BaseView's show and hide pair,
 * loaded study items, and loaded PDF notes lists.
 */
package app.view.callback;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;

import java.util.List;

public interface StudyMaterialView extends BaseView {
    void onLoadingChanged(boolean isLoading);

    void onStudyLoaded(List<StudyModel> studies);

    void onPdfNotesLoaded(List<PDFNotesDynamicListDataModel> pdfNotes);
}
